/*
 * Builds the view model for entering a loyalty card number, with a translated title, a number
 * input that gets the supplied formatter, and an error text and icon that start hidden.
 * bindContent wires the initial value, error stream and enabled flag into these parts. It also
 * starts watching the typed number, which is trimmed whenever its characters other than spaces
 * exceed cardNumberLength.
 */
package com.pelranex.common.loyalty.viewmodels.shared

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.subscribe
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource
import org.reactivestreams.Publisher

class LoyaltyCardLinkingNumberViewModelImpl(
    i18N: I18N,
    private val cardNumberLength: Int,
    cardNumberFormatAction: (input: String) -> String,
    cancellableManager: CancellableManager
) :
    VMDViewModelImpl(cancellableManager),
    LoyaltyCardLinkingNumberViewModel {

    override val title = VMDComponents.Text.withContent(
        text = i18N.get(KWordTranslation.LOYALTY_CARD_LINKING_TEXT_INPUT_TITLE),
        cancellableManager = cancellableManager
    )

    override val textInput = LoyaltyCardNumberInputViewModelImpl(i18N, cardNumberFormatAction, cancellableManager)

    override val errorMessage = VMDComponents.Text.empty(
        cancellableManager = cancellableManager
    ).apply { hidden = true }

    override val errorMessageIcon = VMDComponents.Image.local(
        imageResource = CommonImageResource.TEXT_FIELD_ERROR_ICON,
        cancellableManager = cancellableManager
    ).apply { hidden = true }

    /**
     * Stream of the field's text as it changes, with its spaces included; bindContent subscribes
     * to it to enforce the length limit.
     */
    val cardNumber = textInput.textField.publisherForProperty(textInput.textField::text)

    fun bindContent(
        initialInputValue: Publisher<String>,
        errorContent: Publisher<String>,
        enabled: Publisher<Boolean>
    ) {
        errorMessage.bindText(errorContent)
        errorMessage.bindHidden(errorContent.map { it.isEmpty() })
        errorMessageIcon.bindHidden(errorContent.map { it.isEmpty() })
        textInput.bindData(
            initialInputValue = initialInputValue,
            inErrorContent = errorContent.map { it.isNotEmpty() },
            enabled = enabled
        )
        // The length check lives as long as the view model's cancellableManager.
        cardNumber.subscribe(cancellableManager) { number ->
            limitNumberSize(number)
        }
    }

    /*
        Drops the last character when the number, without spaces, is longer than the allowed card number length
    */
    private fun limitNumberSize(number: String) {
        // Spaces are not counted. With cardNumberLength 4, "12 34" counts 4 and is kept, while "12
        // 345" counts 5 and becomes "12 34". Each check drops only one character.
        if (number.replace(" ", "").length > cardNumberLength) textInput.textField.text = number.dropLast(1)
    }
}
