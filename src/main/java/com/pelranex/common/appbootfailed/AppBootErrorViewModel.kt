/*
 * Screen model for the boot error screen, built on BaseViewModel, exposing an image, title and
 * description text components, and a loyalty virtual card.
 */
package com.pelranex.common.appbootfailed

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.pelranex.common.card.LoyaltyVirtualCardViewModel
import com.pelranex.common.viewmodels.common.BaseViewModel

interface AppBootErrorViewModel: BaseViewModel {
    val image: VMDImageViewModel

    val title: VMDTextViewModel

    val description: VMDTextViewModel

    val virtualCard: LoyaltyVirtualCardViewModel
}
