/*
 * Backs a loyalty card number entry made of a localized prefix label, a numeric text field that
 * reformats input through the injected formatter, and a published error flag. The components are
 * built at construction. bindData then wires the enabled state, the error state and the first
 * input value, each tied to the constructor's cancellableManager.
 */
package com.pelranex.common.loyalty.viewmodels.shared

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextFieldViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardAutoCapitalization
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardReturnKeyType
import com.dralanor.trikot.viewmodels.declarative.properties.VMDKeyboardType
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import com.pelranex.common.localization.KWordTranslation
import org.reactivestreams.Publisher

class LoyaltyCardNumberInputViewModelImpl(
    i18N: I18N,
    private val cardNumberFormatAction: (String) -> String,
    cancellableManager: CancellableManager
) : LoyaltyCardNumberInputViewModel, VMDViewModelImpl(cancellableManager) {

    override val cardPrefix: VMDTextViewModelImpl = VMDComponents.Text.withContent(
        i18N[KWordTranslation.LOYALTY_CARD_LINKING_CARD_PREFIX],
        cancellableManager
    )

    /**
     * The field uses a number keyboard with a Done key and no autocorrect or capitalization.
     * formatText applies the same formatter used for the bound initial value, so typed and bound
     * numbers look alike.
     */
    override val textField: VMDTextFieldViewModelImpl = VMDComponents.TextField.withPlaceholder(
        i18N[KWordTranslation.LOYALTY_CARD_LINKING_CARD_PLACEHOLDER],
        cancellableManager
    ).apply {
        keyboardType = VMDKeyboardType.Number
        keyboardReturnKeyType = VMDKeyboardReturnKeyType.Done
        autoCorrect = false
        autoCapitalization = VMDKeyboardAutoCapitalization.None
        formatText = cardNumberFormatAction
    }

    /**
     * The flag starts false until bindData connects a publisher. The delegate is kept as a field
     * so that it can be registered in propertyMapping.
     */
    private val inErrorDelegate = published(false, this)
    override val inError: Boolean by inErrorDelegate

    /**
     * Adds the "inError" key to the inherited mapping so that error flag changes are published
     * like the base properties. The map is built on first access.
     */
    override val propertyMapping: Map<String, VMDPublishedProperty<*>>
        by lazy {
            super.propertyMapping.toMutableMap().apply {
                put("inError", inErrorDelegate)
            }
        }

    /**
     * Bind data with this viewModel.
     * @param initialInputValue Initial input value
     * @param inErrorContent Error state for the input field
     * @param enabled Enabled state for the input field
     */
    fun bindData(
        initialInputValue: Publisher<String>,
        inErrorContent: Publisher<Boolean>,
        enabled: Publisher<Boolean>
    ) {
        textField.bindEnabled(enabled)

        // Each emitted Boolean replaces inError for as long as cancellableManager stays active.
        updatePropertyPublisher(::inError, cancellableManager, inErrorContent)

        // Only the first emitted number is used, so later emissions never overwrite what the user
        // has typed. The number is formatted before it is shown.
        initialInputValue.first().subscribe(cancellableManager) { cardNumber ->
            textField.text = cardNumberFormatAction(cardNumber)
        }
    }
}
