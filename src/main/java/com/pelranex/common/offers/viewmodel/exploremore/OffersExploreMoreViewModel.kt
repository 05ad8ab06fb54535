/*
 * Declares the explore-more screen contract, grouping its navigation controls with the partner
 * banners and program details page view models that make up its content.
 */
package com.pelranex.common.offers.viewmodel.exploremore

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.pelranex.common.offers.viewmodel.header.OffersHeaderViewModel
import com.pelranex.common.viewmodels.common.BaseViewModel
import com.pelranex.common.viewmodels.components.segmented.TwoStateSegmentedControlViewModel

interface OffersExploreMoreViewModel: BaseViewModel {
    val closeButton: VMDButtonViewModel<VMDImageContent>
    val segmentedControl: TwoStateSegmentedControlViewModel
    val header: OffersHeaderViewModel
    /**
     * Its content pairs text with an image.
     */
    val viewHistoryButton: VMDButtonViewModel<VMDTextImagePairContent>
    val loyaltyPartnerBanners: LoyaltyPartnerBannersViewModel
    val loyaltyProgramDetailsPage: LoyaltyPartnerProgramDetailsPageViewModel
}
