/*
 * Closed set of details-page sections: an image carousel of URLs, or a list of program reward
 * entries.
 */
package com.pelranex.common.offers.usecase

sealed class LoyaltyPartnerProgramDetailsPageSectionViewData {
    data class ImageCarousel(
        val imageUrls: List<String>
    ) : LoyaltyPartnerProgramDetailsPageSectionViewData()

    data class ProgramDetails(
        val rewards: List<LoyaltyPartnerProgramDetailsViewData>
    ) : LoyaltyPartnerProgramDetailsPageSectionViewData()
}
