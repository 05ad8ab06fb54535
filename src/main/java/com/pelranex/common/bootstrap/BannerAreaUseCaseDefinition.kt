/*
 * Koin definition that reads Banner.current each time it runs and builds the VoilaAreaUseCase
 * implementation for that banner.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.voila.usecase.NoVoilaAreaUseCaseImpl
import com.pelranex.common.voila.usecase.VoilaAreaUseCase
import com.pelranex.common.voila.usecase.VoilaAreaUseCaseImpl
import org.koin.core.definition.Definition

val BannerAreaUseCaseDefinition: Definition<VoilaAreaUseCase> = {
    when (Banner.current.value) {
        // IGA gets the full implementation, with both constructor arguments resolved from Koin by
        // type.
        Banner.IGA -> VoilaAreaUseCaseImpl(get(), get())
        Banner.THRIFTY_FOODS -> NoVoilaAreaUseCaseImpl()
    }
}
