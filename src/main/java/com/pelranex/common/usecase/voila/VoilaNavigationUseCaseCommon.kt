/*
 * Starts navigation to Voila through a delegate the caller supplies, either optionally with a
 * postal code or to one product's detail page by its near-match id.
 */
package com.pelranex.common.usecase.voila

import com.pelranex.common.viewmodels.voila.VoilaNavigationDelegate

interface VoilaNavigationUseCaseCommon {
    fun navigateToVoila(cfc2VoilaNavigationDelegate: VoilaNavigationDelegate)
    fun navigateToVoila(
        cfc2VoilaNavigationDelegate: VoilaNavigationDelegate,
        postalCode: String
    )

    fun navigateToVoilaProductDetailPage(
        voilaNavigationDelegate: VoilaNavigationDelegate,
        voilaNearMatchProductId: String
    )
}
