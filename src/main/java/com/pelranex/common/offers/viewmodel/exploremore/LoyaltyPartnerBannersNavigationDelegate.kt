/*
 * Navigation contract that adds an external-loyalty destination, given both an app link and a web
 * link.
 */
package com.pelranex.common.offers.viewmodel.exploremore

import com.pelranex.common.viewmodels.common.BaseNavigationDelegate

interface LoyaltyPartnerBannersNavigationDelegate: BaseNavigationDelegate {
    fun navigateToExternalLoyalty(appLink: String, webLink: String)
}
