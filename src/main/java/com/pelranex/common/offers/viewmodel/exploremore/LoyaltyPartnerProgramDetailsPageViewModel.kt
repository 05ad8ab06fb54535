/*
 * Declares the details page contract: a styled title and a list of content items built from the
 * page's sections.
 */
package com.pelranex.common.offers.viewmodel.exploremore

import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.pelranex.common.viewmodels.common.AttributedTextViewModel

interface LoyaltyPartnerProgramDetailsPageViewModel: VMDViewModel {
    val title: AttributedTextViewModel
    /**
     * Items mix image carousels and reward details.
     */
    val loyaltyPartnerProgramDetailsList: VMDListViewModel<LoyaltyPartnerProgramDetailsContent>
}
