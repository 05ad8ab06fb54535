/*
 * Wraps the offer tap callback as a no-argument action that always fires with index 0 and the
 * promotion context.
 */
package com.pelranex.common.offers.viewmodel

import com.pelranex.common.offers.usecase.OfferContext

class BannerPromotionTapAction(private val offerTapAction: (Int, OfferContext) -> Unit) :
    () -> Unit {
    override fun invoke() {
        offerTapAction(0, OfferContext.PROMOTION)
    }
}
