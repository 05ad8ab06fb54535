/*
 * Assembles the full loyalty card linking screen from fixed images, texts and buttons, plus the
 * three nested section models defined alongside it. includeCode only controls whether the code
 * section is visible. errorMode is forwarded to both the code and number sections, so their
 * messages and icons switch together. The top message is set unconditionally and does not depend
 * on errorMode.
 */
package com.pelranex.common.loyalty.viewmodels.preview

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.loyalty.viewmodels.linking.LoyaltyCardLinkingViewModel
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.content.ImageTextLoadingContent
import com.pelranex.common.viewmodels.factory.withAttributedText
import com.pelranex.common.viewmodels.factory.withTextLoading

internal class PreviewLoyaltyCardLinkingViewModel(
    private val includeCode: Boolean = false,
    private val errorMode: Boolean = false
) : VMDViewModelImpl(CancellableManager()), LoyaltyCardLinkingViewModel {
    override val loyaltyCardImage = VMDComponents.Image.local(
        CommonImageResource.LOYALTY_CARD,
        CancellableManager()
    )

    override val loyaltyCardIcon = VMDComponents.Image.local(
        CommonImageResource.LOYALTY_CARD_ICON_ADD,
        CancellableManager()
    )

    override val closeButton = VMDComponents.Button.withImage(
        CommonImageResource.CLOSE_X_ICON,
        CancellableManager()
    )

    override val topLogo = VMDComponents.Image.local(
        CommonImageResource.BRAND_LOGO,
        CancellableManager()
    )
    override val title = VMDComponents.Text.withContent(
        "Add your scene+ card to start collecting points!",
        CancellableManager()
    )
    override val topMessage = VMDComponents.Text.withContent(
       "You have entered an invalid card number. Please try again or contact Scene+ Support.",
        CancellableManager()
    )
    override val codeSection = PreviewLoyaltyCardLinkingCodeViewModel(
        errorMode = errorMode
    ).apply {
        // The code section is always built but stays hidden unless includeCode is true. For
        // example, PreviewLoyaltyCardLinkingViewModel(errorMode = true) shows the number section's
        // error state while the code section stays hidden.
        isHidden = !includeCode
    }
    override val numberSection = PreviewLoyaltyCardLinkingNumberViewModel(errorMode = errorMode)
    /**
     * The edit section takes no flag, so its content is the same in every mode.
     */
    override val editSection = PreviewLoyaltyCardEditNumberViewModel()

    override val helpMessageButton = VMDComponents.Button.withAttributedText(
        "Having trouble verifying? Get help",
        emptyList(),
        CancellableManager()
    )
    override val firstButton = VMDComponents.Button.withTextLoading(
        "Continue",
        false,
        CancellableManager()
    )
    /**
     * This button is built directly rather than through the factory. Unlike its siblings, it
     * shares this view model's own cancellableManager instead of a fresh one. Its content is
     * ImageText with a null image, so only the label is supplied.
     */
    override val secondButton = VMDButtonViewModelImpl<ImageTextLoadingContent>(
        cancellableManager,
        ImageTextLoadingContent.ImageText("Sign Up For Scene+", null)
    )
}
