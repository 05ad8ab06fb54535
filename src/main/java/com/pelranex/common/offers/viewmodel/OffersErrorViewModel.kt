/*
 * Declares the error-state contract for the offers screen: one image, plus title and description
 * text components.
 */
package com.pelranex.common.offers.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface OffersErrorViewModel : VMDViewModel {
    val image: VMDImageViewModel
    val title: VMDTextViewModel
    val description: VMDTextViewModel
}
