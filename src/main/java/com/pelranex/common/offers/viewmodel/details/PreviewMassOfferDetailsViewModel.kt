/*
 * Supplies a fixed MassOfferDetailsViewModel with preview terms and a close-icon button, so it can
 * be shown without a controller or any offer data.
 */
package com.pelranex.common.offers.viewmodel.details

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.resource.CommonImageResource

class PreviewMassOfferDetailsViewModel : VMDViewModelImpl(CancellableManager()), MassOfferDetailsViewModel {
    override val termsAndConditions = PreviewOfferDetailsTermsAndConditionsViewModel()
    /**
     * The button gets its own CancellableManager, separate from the one passed to the view model,
     * so cancelling one leaves the other untouched.
     */
    override val closeButton = VMDComponents.Button.withImage(
        CommonImageResource.CLOSE_X_ICON,
        CancellableManager()
    )
}
