/*
 * Contract for the maintenance screen: two images, title and apology text components, a plain
 * description string and the loyalty virtual card.
 */
package com.pelranex.common.maintenance

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.pelranex.common.card.LoyaltyVirtualCardViewModel
import com.pelranex.common.viewmodels.common.BaseViewModel

/**
 * Maintenance page
 */
interface MaintenanceViewModel : BaseViewModel {
    val imageLogo: VMDImageViewModel
    val imageShelf: VMDImageViewModel
    val title: VMDTextViewModel
    val apologyText: VMDTextViewModel
    /**
     * A plain String rather than a text component, so updates come through the implementation's
     * published delegate.
     */
    val descriptionText: String

    val virtualCard: LoyaltyVirtualCardViewModel
}
