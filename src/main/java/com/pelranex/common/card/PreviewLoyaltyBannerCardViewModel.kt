/*
 * Supplies fixed sample content for the loyalty banner card, with its own CancellableManager
 * created at construction. The redeemable-value line carries hand-set character ranges for styling
 * instead of computing them from the text.
 */
package com.pelranex.common.card

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextAttribute
import com.pelranex.common.viewmodels.common.content.TextAttributeType
import com.pelranex.common.viewmodels.common.impl.AttributedTextViewModelImpl

class PreviewLoyaltyBannerCardViewModel : VMDViewModelImpl(CancellableManager()), LoyaltyBannerCardViewModel {
    override val logo: VMDImageViewModelImpl = VMDComponents.Image.local(CommonImageResource.BANNER_LOGO, cancellableManager)
    /**
     * The ranges are fixed, inclusive indices into this exact sentence: "Redeemable value " is 17
     * characters, so index 17 is "$" and 18..19 is "20". Rewording anything before the amount
     * means shifting both ranges.
     */
    override val redeemableValue = AttributedTextViewModelImpl(cancellableManager).apply {
        text = AttributedTextContent(
                text = "Redeemable value $20 towards groceries†",
                attributes = listOf(
                    // add super script and bold attributes on "$" character
                    TextAttribute(
                        range = 17..17,
                        type = listOf(TextAttributeType.SUPERSCRIPT,
                        TextAttributeType.BOLD)
                    ),
                    // add bold to "20" characters
                    TextAttribute(
                        range = 18..19,
                        type = listOf(TextAttributeType.BOLD)
                    )
                )
            )
    }
}
