/*
 * Builds a fixed preview of the loyalty partner program details page. The title shows "NEW" in an
 * alternative font. The details list holds two prebuilt contents in order: the image carousel
 * first, then the program details.
 */
package com.pelranex.common.offers.viewmodel.exploremore

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.extensions.toAttributedText
import com.pelranex.common.viewmodels.common.content.TextAttributeType
import com.pelranex.common.viewmodels.common.impl.AttributedTextViewModelImpl

class PreviewLoyaltyPartnerProgramDetailsPageViewModel : VMDViewModelImpl(CancellableManager()),
    LoyaltyPartnerProgramDetailsPageViewModel {
    override val title = AttributedTextViewModelImpl(cancellableManager).also {
        val title: String = "NEW\nScene+ rewards\nat Pelranex".uppercase()
        // The string is uppercased before "NEW" is passed to toAttributedText, and "NEW" is
        // already uppercase, so it still matches the first line.
        it.text = (title.toAttributedText("NEW", TextAttributeType.ALTERNATIVE_FONT))
    }
    override val loyaltyPartnerProgramDetailsList =
        VMDComponents.List.of(
            previewProgramDetailsImageCarouselContent,
            previewProgramDetailsContent,
            cancellableManager = CancellableManager()
        )
}
