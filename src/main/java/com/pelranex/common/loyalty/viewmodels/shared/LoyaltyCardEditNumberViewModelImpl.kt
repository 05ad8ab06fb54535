/*
 * Builds the edit-number section from fixed translations. The caller then uses bindData to bind
 * the live card number, the edit action and the button's visibility.
 */
package com.pelranex.common.loyalty.viewmodels.shared

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.localization.KWordTranslation
import org.reactivestreams.Publisher

class LoyaltyCardEditNumberViewModelImpl(
    i18N: I18N,
    cancellableManager: CancellableManager
): VMDViewModelImpl(cancellableManager), LoyaltyCardEditNumberViewModel {
    override val title: VMDTextViewModelImpl = VMDComponents.Text.withContent(
        i18N.get(KWordTranslation.LOYALTY_CARD_LINKING_TEXT_INPUT_TITLE),
        cancellableManager = cancellableManager
    )
    /**
     * Shows the card prefix translation until bindData binds the real number.
     */
    override val cardNumberText: VMDTextViewModelImpl = VMDComponents.Text.withContent(
        i18N.get(KWordTranslation.LOYALTY_CARD_LINKING_CARD_PREFIX),
        cancellableManager = cancellableManager
    )

    /**
     * The button label is the translated edit title in upper case.
     */
    override val editLoyaltyCardButton: VMDButtonViewModelImpl<VMDTextContent> = VMDComponents.Button.withText(
        i18N.get(KWordTranslation.LOYALTY_EDIT_BUTTON_TITLE).uppercase(),
        cancellableManager = cancellableManager
    )

    /**
     * isEditHidden defaults to a publisher of false, which keeps the button visible.
     */
    fun bindData(
        cardNumber: Publisher<String>,
        editAction: () -> Unit,
        isEditHidden: Publisher<Boolean> = false.just(),
    ) {
        cardNumberText.bindText(cardNumber)
        editLoyaltyCardButton.setAction(editAction)
        editLoyaltyCardButton.bindHidden(isEditHidden)

    }
}
