/*
 * Describes display data for a loyalty partner banner with up to two call-to-action buttons, each
 * having a nullable title and action.
 */
package com.pelranex.common.offers.usecase

interface LoyaltyPartnerBannerViewData {
    val identifier: String
    val imageUrl: String?
    val title: String
    val subtitle: String
    val primaryCtaTitle: String?
    val primaryCtaAction: LoyaltyPartnerBannerAction?
    val secondaryCtaTitle: String?
    val secondaryCtaAction: LoyaltyPartnerBannerAction?
}
