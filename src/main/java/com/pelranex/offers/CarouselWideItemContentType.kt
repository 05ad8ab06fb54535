package com.pelranex.offers

import com.pelranex.common.offers.viewmodel.exploremore.LoyaltyPartnerBannerViewModel

// Resolves a lazy list index to the content type of the banner at that position.
class CarouselWideItemContentType(private val contentType: (LoyaltyPartnerBannerViewModel) -> Any?, private val items: List<LoyaltyPartnerBannerViewModel>) : (Int) -> Any? {
    /**
     * Same bounds rule as the key lookup: index must be a valid position in items.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
