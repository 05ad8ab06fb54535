/*
 * Assembles a fixed preview of the offers explore-more screen. The segmented control, header,
 * partner banners and program details page are separate preview view models, and each is created
 * with its own CancellableManager. The history and close buttons are built here and share this
 * view model's cancellableManager. No actions are bound to either button, so tapping them does
 * nothing in the preview.
 */
package com.pelranex.common.offers.viewmodel.exploremore

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextImagePairContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.offers.viewmodel.header.PreviewOffersHeaderViewModel
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.components.segmented.PreviewTwoStateSegmentedControlViewModel

class PreviewOffersExploreMoreViewModel: VMDViewModelImpl(CancellableManager()), OffersExploreMoreViewModel {

    override val segmentedControl: PreviewTwoStateSegmentedControlViewModel = PreviewTwoStateSegmentedControlViewModel()

    override val header: PreviewOffersHeaderViewModel = PreviewOffersHeaderViewModel()

    /**
     * Text-and-image button whose label and history icon are fixed in its content.
     */
    override val viewHistoryButton: VMDButtonViewModelImpl<VMDTextImagePairContent> =
        VMDComponents.Button.withTextImage(
            content = VMDTextImagePairContent(
                text = "View Scene+ point history",
                image = CommonImageResource.OFFERS_VIEW_HISTORY
            ),
            cancellableManager = cancellableManager
        )

    /**
     * Image-only button showing the close icon, with no text content.
     */
    override val closeButton: VMDButtonViewModelImpl<VMDImageContent> =
        VMDComponents.Button.withImage(
            image = CommonImageResource.CLOSE_X_ICON,
            cancellableManager= cancellableManager
        )

    override val loyaltyPartnerBanners = PreviewLoyaltyPartnerBannersViewModel()

    override val loyaltyProgramDetailsPage = PreviewLoyaltyPartnerProgramDetailsPageViewModel()

}
