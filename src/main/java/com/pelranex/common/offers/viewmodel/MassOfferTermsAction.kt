/*
 * Binds one mass offer's data to the terms-and-conditions callback, giving the view a no-argument
 * action to invoke on tap.
 */
package com.pelranex.common.offers.viewmodel

import com.pelranex.common.offers.usecase.MassOfferViewData

class MassOfferTermsAction(
    private val massOfferTermsConditionsAction: (MassOfferViewData) -> Unit,
    private val massOfferViewData: MassOfferViewData
) : () -> Unit {
    override fun invoke() {
        massOfferTermsConditionsAction(massOfferViewData)
    }

}
