/*
 * Models what tapping a loyalty partner banner button does: open a web URL or follow a deep-link
 * route.
 */
package com.pelranex.common.offers.usecase

sealed class LoyaltyPartnerBannerAction {
    data class OpenWebUrl(
        val url: String,
    ) : LoyaltyPartnerBannerAction()

    data class DeepLink(
        val route: String,
    ) : LoyaltyPartnerBannerAction()
}
