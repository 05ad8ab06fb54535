/*
 * Picks the postal code update use case for the current banner, so that only IGA gets an
 * implementation with injected dependencies.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.usecase.voila.VoilaUserPostalCodeUpdateUseCase
import com.pelranex.common.usecase.voila.impl.voilaUserPostalCodeUpdateUseCase.NoVoilaUserPostalCodeUpdateUseCaseImpl
import com.pelranex.common.usecase.voila.impl.voilaUserPostalCodeUpdateUseCase.VoilaUserPostalCodeUpdateUseCaseImpl
import org.koin.core.definition.Definition

val BannerPostalCodeUpdateDefinition: Definition<VoilaUserPostalCodeUpdateUseCase> = {
    when (Banner.current.value) {
        Banner.IGA -> VoilaUserPostalCodeUpdateUseCaseImpl(get(), get())
        // Thrifty Foods gets the NoVoila implementation, which takes no arguments.
        Banner.THRIFTY_FOODS -> NoVoilaUserPostalCodeUpdateUseCaseImpl()
    }
}
