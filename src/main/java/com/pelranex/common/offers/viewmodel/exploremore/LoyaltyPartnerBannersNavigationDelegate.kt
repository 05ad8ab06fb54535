package com.pelranex.common.offers.viewmodel.exploremore

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface LoyaltyPartnerBannersNavigationDelegate: BaseNavigationDelegate {
    /**
     * Both links are nullable, so implementations must handle either one or both being absent.
     */
    fun navigateToExternalLoyalty(appLink: String?, webLink: String?)
}
