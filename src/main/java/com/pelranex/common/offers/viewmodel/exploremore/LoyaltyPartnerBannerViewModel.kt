/*
 * Describes one loyalty-partner banner as an image, a title, a subtitle and two text buttons.
 * Extending VMDIdentifiableContent gives each banner an identifier, so a list can tell banners
 * apart.
 */
package com.pelranex.common.offers.viewmodel.exploremore

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDIdentifiableContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface LoyaltyPartnerBannerViewModel : VMDViewModel, VMDIdentifiableContent {
    val image: VMDImageViewModel
    val title: VMDTextViewModel
    val subtitle: VMDTextViewModel
    /**
     * Both buttons carry only text content; their actions are set by the implementation.
     */
    val primaryButton: VMDButtonViewModel<VMDTextContent>
    val secondaryButton: VMDButtonViewModel<VMDTextContent>
}
