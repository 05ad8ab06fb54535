/*
 * Binds one mass offer's data to the shared button callback, so the view can invoke it with no
 * arguments.
 */
package com.pelranex.common.offers.viewmodel

import com.pelranex.common.offers.usecase.MassOfferViewData

class MassOfferButtonAction(
    private val massOfferButtonAction: (MassOfferViewData) -> Unit,
    private val massOfferViewData: MassOfferViewData
) :  () -> Unit {
    override fun invoke() {
        massOfferButtonAction(massOfferViewData)
    }

}
