/*
 * Read-only contract for the offers header: greeting and first-name text, the progress bar, info
 * for the next milestone and the redeemable amount, points text and an explore-more button whose
 * content pairs text with an image.
 */
package com.pelranex.common.offers.viewmodel.header

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.pelranex.common.viewmodels.common.AttributedTextViewModel

interface OffersHeaderViewModel : VMDViewModel {
    val greeting: VMDTextViewModel
    val firstName: VMDTextViewModel
    val progressBar: OffersHeaderProgressBarViewModel
    val nextMilestoneInfo: OffersHeaderInfoViewModel
    val redeemableInfo: OffersHeaderInfoViewModel
    /**
     * Nullable, so a header may expose no redeemable-value message at all.
     */
    val redeemableValueMessage: AttributedTextViewModel?
    val points: VMDTextViewModel
    val isProgressBarAndRedemptionInfoHidden: Boolean
    val exploreMoreButton: VMDButtonViewModel<VMDTextImagePairContent>
}
