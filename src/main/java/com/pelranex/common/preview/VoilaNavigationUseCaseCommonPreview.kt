/*
 * Implements VoilaNavigationUseCaseCommon with every navigation method as a no-op, so the
 * delegate, postal code and product id passed in are ignored and no navigation takes place.
 */
package com.pelranex.common.preview

import com.pelranex.common.usecase.voila.VoilaNavigationUseCaseCommon
import com.pelranex.common.viewmodels.voila.VoilaNavigationDelegate

class VoilaNavigationUseCaseCommonPreview : VoilaNavigationUseCaseCommon {

    override fun navigateToVoila(cfc2VoilaNavigationDelegate: VoilaNavigationDelegate) = Unit
    override fun navigateToVoila(cfc2VoilaNavigationDelegate: VoilaNavigationDelegate, postalCode: String) = Unit
    override fun navigateToVoilaProductDetailPage(voilaNavigationDelegate: VoilaNavigationDelegate, voilaNearMatchProductId: String) = Unit
}
