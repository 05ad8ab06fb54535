/*
 * Declares what the virtual loyalty card shows: a logo image, an attributed points balance, name
 * and card number texts, and the bar code as a plain string.
 */
package com.pelranex.common.card

import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import com.pelranex.common.viewmodels.common.AttributedTextViewModel

interface LoyaltyVirtualCardViewModel : VMDViewModel {
    val logo: VMDImageViewModel
    val pointsBalance: AttributedTextViewModel
    val name: VMDTextViewModel
    val cardNumber: VMDTextViewModel
    val barCode: String
}
