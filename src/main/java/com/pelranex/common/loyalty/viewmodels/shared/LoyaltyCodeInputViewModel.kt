/*
 * Code entry state with an expected length and completion and error flags, updated through
 * onValueChange.
 */
package com.pelranex.common.loyalty.viewmodels.shared

import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel

interface LoyaltyCodeInputViewModel : VMDViewModel {

    val code: String
    val codeLength: Int
    val isComplete: Boolean
    val inError: Boolean
    fun onValueChange(code: String)
}
