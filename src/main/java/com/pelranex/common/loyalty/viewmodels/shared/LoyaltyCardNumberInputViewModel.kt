package com.pelranex.common.loyalty.viewmodels.shared

import com.dralanor.trikot.viewmodels.declarative.components.VMDTextFieldViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

/**
 * Create, manage input and states for a loyalty card number
 */
interface LoyaltyCardNumberInputViewModel : VMDViewModel {
    /**
     * Prefix shown before the loyalty card number
     */
    val cardPrefix: VMDTextViewModel

    /**
     * TextField for inserting the LoyaltyCard's number
     */
    val textField: VMDTextFieldViewModel

    /**
     * Define if the [textField] is in error state
     */
    val inError: Boolean
}
