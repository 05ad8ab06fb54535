/*
 * Assembles a preview of the loyalty card details screen from fixed parts: the preview banner and
 * virtual card models, an empty wallet button, a rotation hint button that pairs styled text with
 * an image, and a close button with an icon. Orientation is fixed as not reversed and orientation
 * changes are ignored, so the preview does not react to rotation.
 */
package com.pelranex.common.card

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.AttributedTextImagePairContent
import com.pelranex.common.viewmodels.common.content.TextAttribute
import com.pelranex.common.viewmodels.common.content.TextAttributeType

class PreviewLoyaltyCardDetailsViewModel : VMDViewModelImpl(CancellableManager()), LoyaltyCardDetailsViewModel {
    /**
     * Each nested preview model creates its own CancellableManager, separate from the one this
     * class passes to its buttons.
     */
    override val bannerCard = PreviewLoyaltyBannerCardViewModel()

    override val virtualCard = PreviewLoyaltyVirtualCardViewModel()

    override val addToWalletButton = VMDComponents.Button.empty(cancellableManager)

    /**
     * The range 100..112 is inclusive and covers "the settings." including the period: "in " ends
     * at index 99, "the " spans 100 to 103 and "settings." spans 104 to 112. Any edit before that
     * point shifts it.
     */
    override val rotationButton = VMDButtonViewModelImpl(
        cancellableManager = cancellableManager,
        content = AttributedTextImagePairContent(
            attributedText = AttributedTextContent(
                text = "To access and scan your points card anytime, just rotate your device. You can disable the option in the settings.",
                attributes = listOf(
                    TextAttribute(
                        range = 100..112,
                        type = listOf(TextAttributeType.UNDERLINE,
                        TextAttributeType.COLORED)
                    )
                )
            ),
            image = VMDImageDescriptor.Local(CommonImageResource.LOYALTY_CARD_ROTATION_DEVICE)
        )
    )

    override val closeButton =
        VMDComponents.Button.withImage(
            image = CommonImageResource.CLOSE_X_ICON,
            cancellableManager = cancellableManager
        )

    override val isOrientationLandscapeReversed = false
    override fun onDeviceOrientationChanged(isOrientationReversed: Boolean) {
        // do nothing
    }
}
