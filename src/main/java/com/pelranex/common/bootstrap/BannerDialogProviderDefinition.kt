/*
 * Chooses the VoilaDialogProviderUseCase for the banner current when Koin resolves it: the Voila
 * implementation for IGA and the NoVoila one for Thrifty Foods.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.voila.usecase.NoVoilaDialogProviderUseCaseImpl
import com.pelranex.common.voila.usecase.VoilaDialogProviderUseCase
import com.pelranex.common.voila.usecase.VoilaDialogProviderUseCaseImpl
import org.koin.core.definition.Definition

val BannerDialogProviderDefinition: Definition<VoilaDialogProviderUseCase> = {
    when (Banner.current.value) {
        // All three arguments come from Koin by type and must be registered in a loaded module.
        Banner.IGA -> VoilaDialogProviderUseCaseImpl(get(), get(), get())
        Banner.THRIFTY_FOODS -> NoVoilaDialogProviderUseCaseImpl()
    }
}
