/*
 * Ordered list of sections forming one partner program details page.
 */
package com.pelranex.common.offers.usecase

data class LoyaltyPartnerProgramDetailsPageViewData(
    val sections: List<LoyaltyPartnerProgramDetailsPageSectionViewData>
)
