/*
 * Builds the loyalty-card linking screen from fixed components and three section view models
 * passed in by the caller. The fixed components are the close button, logo, card image, uppercase
 * title and a help button with partly colored text. Each component starts with placeholder or
 * empty content, and the first button starts disabled. bindData then connects publishers to
 * content, visibility and enabled state, and assigns the click actions. The help text is built
 * while the object is constructed; it can read i18N because constructor properties are set before
 * the body's initializers run.
 */
package com.pelranex.common.loyalty.viewmodels.linking

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.viewmodels.shared.LoyaltyCardEditNumberViewModel
import com.pelranex.common.loyalty.viewmodels.shared.LoyaltyCardLinkingCodeViewModel
import com.pelranex.common.loyalty.viewmodels.shared.LoyaltyCardLinkingNumberViewModel
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.ImageTextLoadingContent
import com.pelranex.common.viewmodels.common.content.TextAttribute
import com.pelranex.common.viewmodels.common.content.TextAttributeType
import com.pelranex.common.viewmodels.common.content.TextLoadingContent
import com.pelranex.common.viewmodels.factory.withTextLoading

import org.reactivestreams.Publisher

class LoyaltyCardLinkingViewModelImpl(
    private val i18N: I18N,
    override val codeSection: LoyaltyCardLinkingCodeViewModel,
    override val numberSection: LoyaltyCardLinkingNumberViewModel,
    override val editSection: LoyaltyCardEditNumberViewModel,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), LoyaltyCardLinkingViewModel {

    override val closeButton = VMDComponents.Button.withImage(CommonImageResource.CLOSE_X_ICON, cancellableManager)
    override val topLogo = VMDComponents.Image.local(CommonImageResource.BRAND_LOGO, cancellableManager)
    override val loyaltyCardImage = VMDComponents.Image.local(CommonImageResource.LOYALTY_CARD, cancellableManager)
    /**
     * Starts with no image; its image comes only from the descriptor publisher bound in bindData.
     */
    override val loyaltyCardIcon = VMDComponents.Image.empty(cancellableManager)
    override val title = VMDComponents.Text.withContent(
        i18N.get(KWordTranslation.LOYALTY_CARD_LINKING_TITLE).uppercase(),
        cancellableManager
    )
    /**
     * Starts empty; bindData hides it whenever the published message is an empty string.
     */
    override val topMessage = VMDComponents.Text.empty(cancellableManager)
    override val helpMessageButton = VMDButtonViewModelImpl(cancellableManager, buildHelpMessageText())

    /**
     * Uses empty text and no loading state as a placeholder until bindData binds the first
     * button's content publisher.
     */
    override val firstButton = VMDComponents.Button.withTextLoading("", false, cancellableManager)
        .also {
            // Starts disabled so the button is off until bindData binds isFirstButtonEnabled.
            it.isEnabled = false
        }
    /**
     * Placeholder with empty text and no image until secondButtonContent is bound.
     */
    override val secondButton =
        VMDButtonViewModelImpl<ImageTextLoadingContent>(cancellableManager, ImageTextLoadingContent.ImageText("", null))

    /**
     * Each publisher drives one property, except topMessageContent, which feeds both the text and
     * the hidden state. Actions are plain assignments, so a later call replaces the earlier
     * lambdas.
     */
    fun bindData(
        isFirstButtonEnabled: Publisher<Boolean>,
        isSecondButtonHidden: Publisher<Boolean>,
        isSecondButtonEnabled: Publisher<Boolean>,
        closeButtonContent: Publisher<VMDImageContent>,
        loyaltyCardIconImageDescriptor: Publisher<VMDImageDescriptor>,
        titleContent: Publisher<String>,
        topMessageContent: Publisher<String>,
        firstButtonContent: Publisher<TextLoadingContent>,
        secondButtonContent: Publisher<ImageTextLoadingContent>,
        helpButtonHidden: Publisher<Boolean>,
        closeAction: () -> Unit,
        helpAction: () -> Unit,
        firstButtonAction: () -> Unit,
        secondButtonAction: () -> Unit
    ) {
        closeButton.action = closeAction
        closeButton.bindContent(closeButtonContent)
        loyaltyCardIcon.bindImage(loyaltyCardIconImageDescriptor)
        title.bindText(titleContent)
        topMessage.bindText(topMessageContent)
        // Maps each message to its hidden flag. For example, "" maps to true, which hides the
        // message, and "Scan" maps to false, which shows it.
        topMessage.bindHidden(topMessageContent.map { it.isEmpty() })
        helpMessageButton.bindHidden(helpButtonHidden)
        helpMessageButton.action = helpAction
        secondButton.bindHidden(isSecondButtonHidden)
        secondButton.bindEnabled(isSecondButtonEnabled)
        secondButton.bindContent(secondButtonContent)
        secondButton.action = secondButtonAction
        firstButton.bindEnabled(isFirstButtonEnabled)
        firstButton.bindContent(firstButtonContent)
        firstButton.action = firstButtonAction
    }

    private fun buildHelpMessageText(): AttributedTextContent {
        val helpMessageFirstPart = i18N.get(KWordTranslation.LOYALTY_CARD_LINKING_HELP_MESSAGE_PART1)
        // Worked example: a 10-character first part joined to a 10-character second part gives a
        // 21-character text. The colored range is then 10..20, which covers the space at index 10
        // and all of the second part. Using dec() keeps the range end on the last valid index.
        val helpMessage = "$helpMessageFirstPart ${i18N.get(KWordTranslation.LOYALTY_CARD_LINKING_HELP_MESSAGE_PART2)}"
        // Colors everything after the first part (the separating space and the second part)
        return AttributedTextContent(
            text = helpMessage,
            attributes = listOf(
                TextAttribute(
                    range = (helpMessageFirstPart.length..helpMessage.length.dec()),
                    type = listOf(TextAttributeType.COLORED)
                )
            )
        )
    }
}
