/*
 * Maps a partner program model to display data, turning a missing title or description into empty
 * text and choosing the call-to-action label casing by banner.
 */
package com.pelranex.common.offers.usecase

import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.offers.model.LoyaltyPartnerProgramDetails

import java.util.Locale

internal class LoyaltyPartnerProgramDetailsViewDataImpl(
    partnerProgramDetails: LoyaltyPartnerProgramDetails,
    banner: Banner
) : LoyaltyPartnerProgramDetailsViewData {
    override val imageUrl: String? = partnerProgramDetails.image?.url
    override val description: String = partnerProgramDetails.description.orEmpty()
    override val title: String = partnerProgramDetails.title.orEmpty()
    override val ctaTitle: String? =
        when (banner) {
            Banner.IGA -> partnerProgramDetails.ctaTitle
            // For example, "Shop now" becomes "SHOP NOW"; Locale.ROOT gives the same result on
            // every device locale.
            Banner.THRIFTY_FOODS -> partnerProgramDetails.ctaTitle?.uppercase(Locale.ROOT)
        }
    override val ctaUrl: String? = partnerProgramDetails.ctaWebUrl
}
