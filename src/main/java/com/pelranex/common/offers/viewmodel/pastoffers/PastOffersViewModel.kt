/*
 * Screen view model contract for past offers: a two-state segmented control plus separate redeemed
 * and expired sections, each holding offer cells or an empty state.
 */
package com.pelranex.common.offers.viewmodel.pastoffers

import com.pelranex.common.offers.viewmodel.cells.OfferContent
import com.pelranex.common.viewmodels.common.BaseScreenViewModel
import com.pelranex.common.viewmodels.components.segmented.TwoStateSegmentedControlViewModel

interface PastOffersViewModel : BaseScreenViewModel {
    val segmentedControl: TwoStateSegmentedControlViewModel
    val redeemedSection: OfferListOrEmptyContentViewModel<OfferContent>
    val expiredSection: OfferListOrEmptyContentViewModel<OfferContent>
}
