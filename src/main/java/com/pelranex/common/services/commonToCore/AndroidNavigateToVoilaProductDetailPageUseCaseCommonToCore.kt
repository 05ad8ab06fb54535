/*
 * Exposes the product detail page URL lookup to core by delegating to a use case from the service
 * locator, created on the first call and reused afterward.
 */
package com.pelranex.common.services.commonToCore

import com.pelranex.bootstrap.ServiceLocatorHolder
import com.pelranex.bridge.usecase.NavigateToVoilaProductDetailPageUseCaseCommonToCore
import com.pelranex.common.usecase.voila.NavigateToVoilaProductDetailPageUseCase

class AndroidNavigateToVoilaProductDetailPageUseCaseCommonToCore : NavigateToVoilaProductDetailPageUseCaseCommonToCore {

    private val navigateToVoilaProductDetailPageUseCase: NavigateToVoilaProductDetailPageUseCase by lazy {
        ServiceLocatorHolder.serviceLocator.createNavigateToVoilaProductDetailPageUseCase()
    }

    /**
     * Returns the use case result as is, with no validation of the id or the URL here.
     */
    override fun getVoilaProductDetailPageUrl(voilaProductDetailNearMatchMappedId: String): String {
        return navigateToVoilaProductDetailPageUseCase.getVoilaProductDetailPageUrl(voilaProductDetailNearMatchMappedId)
    }

}
