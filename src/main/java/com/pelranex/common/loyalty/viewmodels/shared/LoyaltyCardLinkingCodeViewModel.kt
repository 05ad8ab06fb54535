/*
 * Contract for the verification code section: a title, an error icon and message, and the input
 * used to enter the code.
 */
package com.pelranex.common.loyalty.viewmodels.shared

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface LoyaltyCardLinkingCodeViewModel : VMDViewModel {
    val title: VMDTextViewModel
    val errorMessageIcon: VMDImageViewModel
    val errorMessage: VMDTextViewModel
    val codeInput: LoyaltyCodeInputViewModel
}
