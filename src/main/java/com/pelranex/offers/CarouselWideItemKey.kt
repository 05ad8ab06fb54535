package com.pelranex.offers

import com.pelranex.common.offers.viewmodel.exploremore.LoyaltyPartnerBannerViewModel

// Resolves a lazy list index to the key of the banner at that position.
class CarouselWideItemKey(private val key: (LoyaltyPartnerBannerViewModel) -> Any, private val items: List<LoyaltyPartnerBannerViewModel>) : (Int) -> Any {
    /**
     * Throws when index is outside items, so the list given to the lazy list must be this same
     * list.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
