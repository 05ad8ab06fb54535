/*
 * Builds an offers header view model filled with fixed sample content: a greeting, a first name, a
 * point total, a redemption message with a bold span, and an explore button. The nested
 * progress-bar and info view models are created with their own defaults. Only the flag that hides
 * the progress bar and redemption info comes from the constructor.
 */
package com.pelranex.common.offers.viewmodel.header

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextAttribute
import com.pelranex.common.viewmodels.common.content.TextAttributeType
import com.pelranex.common.viewmodels.common.impl.AttributedTextViewModelImpl

class PreviewOffersHeaderViewModel(
    override val isProgressBarAndRedemptionInfoHidden: Boolean = false,
) : VMDViewModelImpl(CancellableManager()), OffersHeaderViewModel {
    override val greeting = VMDComponents.Text.withContent("Good Evening", cancellableManager)
    override val firstName = VMDComponents.Text.withContent("Elizabeth", cancellableManager)
    /**
     * This text is fixed and is not read from progressBar, whose own default label is "2,880".
     */
    override val points = VMDComponents.Text.withContent("2,800 pts", cancellableManager)
    override val progressBar = PreviewOffersHeaderProgressBarViewModel()
    override val redeemableInfo = PreviewOffersHeaderInfoViewModel()
    override val nextMilestoneInfo = PreviewOffersHeaderInfoViewModel()
    override val redeemableValueMessage =
        AttributedTextViewModelImpl(cancellableManager).apply {
            // The attribute range is inclusive and counts characters, so 38..41 covers "$500", the
            // last four characters of this 42-character message; any change to the wording means
            // recounting the range.
            text = (
                AttributedTextContent(
                    "You've reached a single redemption of $500",
                    listOf(
                        TextAttribute(
                            IntRange(38, 41),
                            TextAttributeType.BOLD
                        )
                    )
                )
            )
        }
    /**
     * The "\n" splits the label over two lines, and the button gets a new CancellableManager
     * rather than the view model's cancellableManager used by the text fields.
     */
    override val exploreMoreButton = VMDComponents.Button.withTextImage(
        VMDTextImagePairContent(
            "EXPLORE\nMORE",
            CommonImageResource.OFFERS_HEADER_EXPLORE
        ),
        CancellableManager()
    )
}
