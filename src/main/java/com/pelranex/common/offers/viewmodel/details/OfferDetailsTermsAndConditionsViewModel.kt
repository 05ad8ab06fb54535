/*
 * Exposes the terms-and-conditions section of an offer details page as a title text and a
 * description text.
 */
package com.pelranex.common.offers.viewmodel.details

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface OfferDetailsTermsAndConditionsViewModel : VMDViewModel {
    val title: VMDTextViewModel
    val description: VMDTextViewModel
}
