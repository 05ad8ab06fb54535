/*
 * Provides a banners section with fixed sample content: an earn-more title, subtitle and list, a
 * redeem title, subtitle and list, and a contact-support button. Each list holds four
 * PreviewLoyaltyPartnerBannerViewModel instances, and every text, list and button gets its own new
 * CancellableManager. Nothing here is bound to streams or callbacks, so the support button has no
 * action.
 */
package com.pelranex.common.offers.viewmodel.exploremore

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDListViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl

class PreviewLoyaltyPartnerBannersViewModel : VMDViewModelImpl(
    CancellableManager()
),
    LoyaltyPartnerBannersViewModel {


    override val earnMoreTitle: VMDTextViewModelImpl = VMDComponents.Text.withContent("More ways to earn", cancellableManager = CancellableManager())
    override val earnMoreSubtitle: VMDTextViewModelImpl = VMDComponents.Text.withContent("Find more ways to earn and redeem with your new Scene+ card.", cancellableManager = CancellableManager())
    /**
     * The array is spread into the vararg of List.of; the four ids differ within this list, so
     * every banner in it has a distinct identifier.
     */
    override val earnMoreBannerList: VMDListViewModelImpl<LoyaltyPartnerBannerViewModel> = VMDComponents.List.of(*arrayOf(
        PreviewLoyaltyPartnerBannerViewModel("1234"),
        PreviewLoyaltyPartnerBannerViewModel("5678"),
        PreviewLoyaltyPartnerBannerViewModel("9012"),
        PreviewLoyaltyPartnerBannerViewModel("3456"))
        , cancellableManager = CancellableManager())

    override val redeemTitle: VMDTextViewModelImpl =VMDComponents.Text.withContent("Redeem for great rewards", cancellableManager = CancellableManager())
    override val redeemSubtitle: VMDTextViewModelImpl =VMDComponents.Text.withContent("Getting a little extra help with your groceries isn’t the only benefit with linking your Scene+ card. Check out these great advantages.", cancellableManager = CancellableManager())
    /**
     * The redeem list reuses the same four ids as the earn-more list, so identifiers are unique
     * within each list but repeat across the two.
     */
    override val redeemBannerList: VMDListViewModelImpl<LoyaltyPartnerBannerViewModel> =VMDComponents.List.of(*arrayOf(
        PreviewLoyaltyPartnerBannerViewModel("1234"),
        PreviewLoyaltyPartnerBannerViewModel("5678"),
        PreviewLoyaltyPartnerBannerViewModel("9012"),
        PreviewLoyaltyPartnerBannerViewModel("3456"))
        , cancellableManager = CancellableManager())

    override val contactSupportButton: VMDButtonViewModelImpl<VMDTextContent> = VMDComponents.Button.withText("CONTACT SCENE+ SUPPORT", CancellableManager())
}
