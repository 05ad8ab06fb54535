/*
 * Resolves the PreferenceCenterUseCase base class for the current banner each time Koin asks for
 * one.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.more.usecase.PreferenceCenterUseCase
import com.pelranex.common.more.usecase.PreferenceCenterUseCaseBaseIGA
import com.pelranex.common.more.usecase.PreferenceCenterUseCaseBaseTF
import org.koin.core.definition.Definition

val BannerPreferenceCenterDefinition: Definition<PreferenceCenterUseCase> = {
    when (Banner.current.value) {
        // Unlike the TF variant, the IGA one needs no injected dependency, so the two constructors
        // differ in arity.
        Banner.IGA -> PreferenceCenterUseCaseBaseIGA()
        Banner.THRIFTY_FOODS -> PreferenceCenterUseCaseBaseTF(get())
    }
}
