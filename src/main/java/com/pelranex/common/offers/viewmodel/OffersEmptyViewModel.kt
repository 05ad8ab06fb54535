/*
 * Declares the empty-state contract for the offers screen: one image component plus title and
 * subtitle text components.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface OffersEmptyViewModel : VMDViewModel {
    val image: VMDImageViewModel
    val title: VMDTextViewModel
    val subtitle: VMDTextViewModel
}
