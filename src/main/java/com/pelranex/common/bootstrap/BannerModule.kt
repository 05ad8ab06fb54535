/*
 * Gathers the banner-dependent definitions into one Koin module, registered as factories except
 * the Voila repository, which is a single.
 */
package com.pelranex.common.bootstrap

import org.koin.dsl.module

val bannerModule = module {
    factory(definition = BannerTimerFactoryDefinition)
    factory(definition = BannerDialogProviderDefinition)
    factory(definition = BannerAreaUseCaseDefinition)
    // A single is built once, so the repository keeps the banner current at its first resolution,
    // while factories read the banner again on every get.
    single(definition = BannerVoilaRepositoryDefinition)
    factory(definition = BannerPostalCodeUpdateDefinition)
    factory(definition = BannerPreferenceCenterDefinition)
    factory(definition = BannerMoreUseCaseDefinition)
}
