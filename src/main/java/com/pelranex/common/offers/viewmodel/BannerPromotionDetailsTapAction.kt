/*
 * Adapts an offer tap callback into a no-argument action that always reports index 0 with the
 * promotion context.
 */
package com.pelranex.common.offers.viewmodel

import com.pelranex.common.offers.usecase.OfferContext

class BannerPromotionDetailsTapAction(private val offerTapAction: (Int, OfferContext) -> Unit) :
    () -> Unit {
    override fun invoke() {
        offerTapAction(0, OfferContext.PROMOTION)
    }
}
