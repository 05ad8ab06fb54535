/*
 * Declares one info item of the offers header: an icon, a plain text label and an attributed
 * amount. Each is exposed as its own view model so the UI can render it.
 */
package com.pelranex.common.offers.viewmodel.header

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.pelranex.common.viewmodels.common.AttributedTextViewModel

interface OffersHeaderInfoViewModel : VMDViewModel {
    val icon: VMDImageViewModel
    val label: VMDTextViewModel
    val amount: AttributedTextViewModel
}
