/*
 * Shows the past-offers screen as a static preview with no data streams. showRedeemed selects
 * segment 0 (redeemed) or 1 (expired) and leaves only the matching section visible. isEmpty goes
 * to both sections alike. resetContent stays false because its setter is private and nothing in
 * this class calls it.
 */
package com.pelranex.common.offers.viewmodel.pastoffers

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.preview.PreviewComponents
import com.pelranex.common.viewmodels.components.segmented.PreviewTwoStateSegmentedControlViewModel
import com.pelranex.common.viewmodels.topbar.TopBarViewModelImpl

class PreviewPastOffersViewModel(
    isEmpty: Boolean = false,
    private val showRedeemed: Boolean = true
) : VMDViewModelImpl(CancellableManager()), PastOffersViewModel {
    override var resetContent = false
        private set
    override val segmentedControl = PreviewTwoStateSegmentedControlViewModel(
        if (showRedeemed) 0 else 1
    )
    override val redeemedSection: PreviewOfferListOrEmptyContentViewModel =
        PreviewOfferListOrEmptyContentViewModel(isEmpty).apply {
            isHidden = !showRedeemed
        }
    /**
     * Takes the opposite hidden flag from redeemedSection, so with showRedeemed true only redeemed
     * shows, and with false only expired shows.
     */
    override val expiredSection: PreviewOfferListOrEmptyContentViewModel =
        PreviewOfferListOrEmptyContentViewModel(isEmpty).apply {
            isHidden = showRedeemed
        }
    override val topBarViewModel: TopBarViewModelImpl = PreviewComponents.topBarPreview
}
