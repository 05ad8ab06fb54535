/*
 * Provides a fixed sample loyalty virtual card for previews, with a hard-coded name, points
 * balance, bar code and card number instead of a bound data stream.
 */
package com.pelranex.common.card

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextAttribute
import com.pelranex.common.viewmodels.common.content.TextAttributeType
import com.pelranex.common.viewmodels.common.impl.AttributedTextViewModelImpl

class PreviewLoyaltyVirtualCardViewModel : VMDViewModelImpl(CancellableManager()), LoyaltyVirtualCardViewModel {
    override val logo: VMDImageViewModelImpl = VMDComponents.Image.local(CommonImageResource.LOYALTY_LOGO, cancellableManager)

    override val name: VMDTextViewModelImpl = VMDComponents.Text.withContent(
        text = "Jane Sample",
        cancellableManager = cancellableManager
    )

    override val pointsBalance: AttributedTextViewModelImpl = AttributedTextViewModelImpl(cancellableManager).apply {
        // The range 0..4 is inclusive and covers the five characters of "2,880", so only the
        // number is bold.
        text = AttributedTextContent(
                text = "2,880 points",
                attributes = listOf(TextAttribute(0..4, TextAttributeType.BOLD))
            )
    }


    /**
     * A plain constant here, not a published property as in the bound model; cardNumber shows the
     * same digits grouped with spaces for display.
     */
    override val barCode = "6046468300237722"

    override val cardNumber: VMDTextViewModelImpl = VMDComponents.Text.withContent(
        text = "604646 83 00 23 77 22",
        cancellableManager = cancellableManager
    )
}
