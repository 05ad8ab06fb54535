/*
 * Declares the contract for a single reward card; each part is nullable so the view can omit any
 * element the data lacks.
 */
package com.pelranex.common.offers.viewmodel.exploremore

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface LoyaltyPartnerProgramDetailsViewModel: VMDViewModel {
    val image: VMDImageViewModel?
    val title: VMDTextViewModel?
    val description: VMDTextViewModel?
    val button: VMDButtonViewModel<VMDTextContent>?
}
