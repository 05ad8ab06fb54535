/*
 * Builds the view model for entering a loyalty card verification code, with a translated title, a
 * code input, and an error text and icon that both start hidden. bindContent feeds one error
 * stream into all of these, so errors only appear after bindContent is called.
 */
package com.pelranex.common.loyalty.viewmodels.shared

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource
import org.reactivestreams.Publisher

class LoyaltyCardLinkingCodeViewModelImpl(i18N: I18N, cancellableManager: CancellableManager) :
    VMDViewModelImpl(cancellableManager),
    LoyaltyCardLinkingCodeViewModel {

    override val title = VMDComponents.Text.withContent(
        text = i18N.get(KWordTranslation.LOYALTY_CARD_CODE_VERIFICATION_INPUT_TITLE),
        cancellableManager = cancellableManager
    )

    override val codeInput = LoyaltyCodeInputViewModelImpl(cancellableManager)

    override val errorMessage = VMDComponents.Text.empty(
        cancellableManager = cancellableManager
    ).apply { hidden = true }

    override val errorMessageIcon = VMDComponents.Image.local(
        imageResource = CommonImageResource.TEXT_FIELD_ERROR_ICON,
        cancellableManager = cancellableManager
    ).apply { hidden = true }

    /**
     * An empty string clears the error, which hides the text and icon and takes the input out of
     * its error state. Any non-empty string, such as "Invalid code", shows the text and icon and
     * puts the input into its error state.
     */
    fun bindContent(errorContent: Publisher<String>) {
        errorMessage.bindText(errorContent)
        errorMessage.bindHidden(errorContent.map { it.isEmpty() })
        errorMessageIcon.bindHidden(errorContent.map { it.isEmpty() })
        codeInput.bindData(inErrorValue = errorContent.map { it.isNotEmpty() })
    }

    /**
     * Resets the field through the input's own change handler rather than by setting its text
     * directly.
     */
    fun clear() {
        codeInput.onValueChange("")
    }

    fun getVerificationCode() = codeInput.code
}
