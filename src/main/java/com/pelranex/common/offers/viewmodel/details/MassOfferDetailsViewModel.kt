/*
 * Describes what the mass offer details screen exposes to its view: a close button showing an
 * image, and a child view model for the terms-and-conditions text.
 */
package com.pelranex.common.offers.viewmodel.details

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.pelranex.common.viewmodels.common.BaseViewModel

interface MassOfferDetailsViewModel : BaseViewModel {
    val closeButton: VMDButtonViewModel<VMDImageContent>
    val termsAndConditions: OfferDetailsTermsAndConditionsViewModel
}
