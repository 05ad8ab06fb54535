/*
 * Builds the terms-and-conditions section with a fixed translated title and a description that
 * starts from the given text, which is empty by default.
 */
package com.pelranex.common.offers.viewmodel.details

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.localization.KWordTranslation
import org.reactivestreams.Publisher

class OfferDetailsTermsAndConditionsViewModelImpl(
    text: String = "",
    i18N: I18N,
    cancellableManager: CancellableManager,
) : VMDViewModelImpl(cancellableManager), OfferDetailsTermsAndConditionsViewModel {
    override val title: VMDTextViewModelImpl =
        VMDComponents.Text.withContent(i18N.get(KWordTranslation.OFFER_DETAILS_TERMS_AND_CONDITIONS), cancellableManager)
    override val description: VMDTextViewModelImpl = VMDComponents.Text.withContent(text, cancellableManager)

    /**
     * Binds the description to the publisher. The constructor's text is shown until the publisher
     * emits, and each emitted string then becomes the description.
     */
    fun bindContent(text: Publisher<String>) {
        description.bindText(text)
    }
}
