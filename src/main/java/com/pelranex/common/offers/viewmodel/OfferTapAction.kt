/*
 * Pairs an offer's list position and data with the tap callback, producing a no-argument action.
 */
package com.pelranex.common.offers.viewmodel

import com.pelranex.common.offers.usecase.OfferContext
import com.pelranex.common.offers.usecase.OfferViewData

class OfferTapAction(
    private val offerTapAction: (Int, OfferContext) -> Unit,
    private val index: Int,
    private val offerViewData: OfferViewData
) : () -> Unit {
    override fun invoke() {
        // The context comes from the offer itself, unlike the banner tap actions, which hard-code
        // the promotion context.
        offerTapAction(index, offerViewData.offerContext)
    }

}
