/*
 * Contract for a section that shows a title, the card number text and an edit button with text
 * content.
 */
package com.pelranex.common.loyalty.viewmodels.shared

import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface LoyaltyCardEditNumberViewModel : VMDViewModel {
    val title: VMDTextViewModel
    val cardNumberText: VMDTextViewModel
    val editLoyaltyCardButton: VMDButtonViewModel<VMDTextContent>

}
