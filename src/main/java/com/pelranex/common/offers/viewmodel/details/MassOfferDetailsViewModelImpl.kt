/*
 * Builds the concrete view model for the mass offer details screen. The terms-and-conditions child
 * and the image close button are both created on the same cancellable manager. Neither has content
 * or an action until bindContent supplies the text stream and the close callback.
 */
package com.pelranex.common.offers.viewmodel.details

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.resource.CommonImageResource
import org.reactivestreams.Publisher

class MassOfferDetailsViewModelImpl(
    i18N: I18N,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), MassOfferDetailsViewModel {
    override val termsAndConditions = OfferDetailsTermsAndConditionsViewModelImpl(
        i18N = i18N,
        cancellableManager = cancellableManager
    )

    override val closeButton = VMDComponents.Button.withImage(
        CommonImageResource.CLOSE_X_ICON,
        cancellableManager
    )

    /**
     * closeAction runs each time the close button is tapped.
     */
    fun bindContent(
        text: Publisher<String>,
        closeAction: () -> Unit
    ) {
        // The child view model receives the publisher as is; the text is not read or transformed
        // here.
        termsAndConditions.bindContent(text)
        closeButton.setAction {
            closeAction()
        }
    }
}
