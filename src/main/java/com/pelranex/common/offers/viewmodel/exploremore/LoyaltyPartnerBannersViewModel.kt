/*
 * Screen contract for loyalty partner banners, split into a redeem section and an earn-more
 * section. Each section has a title, a subtitle and a list of LoyaltyPartnerBannerViewModel. A
 * contact-support text button completes the screen.
 */
package com.pelranex.common.offers.viewmodel.exploremore

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface LoyaltyPartnerBannersViewModel : VMDViewModel {
    val redeemTitle: VMDTextViewModel
    val redeemSubtitle: VMDTextViewModel
    val redeemBannerList: VMDListViewModel<LoyaltyPartnerBannerViewModel>
    val earnMoreTitle: VMDTextViewModel
    val earnMoreSubtitle: VMDTextViewModel
    val earnMoreBannerList: VMDListViewModel<LoyaltyPartnerBannerViewModel>
    /**
     * This single button sits outside both sections.
     */
    val contactSupportButton: VMDButtonViewModel<VMDTextContent>
}
