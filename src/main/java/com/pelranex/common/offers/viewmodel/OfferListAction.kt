/*
 * Captures an offer's data together with a list callback, so the view can trigger it without
 * arguments.
 */
package com.pelranex.common.offers.viewmodel

import com.pelranex.common.offers.usecase.OfferViewData

class OfferListAction(
    private val listAction: (OfferViewData) -> Unit,
    private val offerViewData: OfferViewData
) : () -> Unit {
    override fun invoke() {
        listAction(offerViewData)
    }

}
