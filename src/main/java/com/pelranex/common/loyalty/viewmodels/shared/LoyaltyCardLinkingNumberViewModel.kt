/*
 * Declares what a card number entry screen exposes: a title, the card number input, and an error
 * text with its icon.
 */
package com.pelranex.common.loyalty.viewmodels.shared

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface LoyaltyCardLinkingNumberViewModel : VMDViewModel {
    val title: VMDTextViewModel
    val textInput: LoyaltyCardNumberInputViewModel
    val errorMessage: VMDTextViewModel
    val errorMessageIcon: VMDImageViewModel
}
