/*
 * Declares the state a checkout loyalty section exposes: a logo, the loyalty number text, an info
 * button and a disclaimer. It also holds a flag for whether the disclaimer is expanded, an
 * optional error with its own icon and message, a dimming flag and an optional add-card button.
 */
package com.pelranex.common.checkout.viewmodel

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.pelranex.common.viewmodels.common.BaseViewModel

interface CheckoutLoyaltyViewModel : BaseViewModel {
    interface ErrorViewModel : VMDViewModel {
        val errorIcon: VMDImageViewModel
        val errorMessage: VMDTextViewModel
    }

    val loyaltyLogo: VMDImageViewModel
    val loyaltyNumber: VMDTextViewModel
    val infoButton: VMDButtonViewModel<VMDTextContent>
    val disclaimer: VMDTextViewModel
    val isDisclaimerExpanded: Boolean
    val error: ErrorViewModel?
    val isLoyaltyNumberDimmed: Boolean
    /**
     * Null while no add-card button is offered; the implementation sets it only when visibility is
     * true.
     */
    val addCardButton: VMDButtonViewModel<VMDTextContent>?
}
