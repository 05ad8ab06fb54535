/*
 * Supplies a code input with a fixed code and error flag, and derives completeness from the code's
 * length.
 */
package com.pelranex.common.loyalty.viewmodels.preview

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.loyalty.viewmodels.shared.LoyaltyCodeInputViewModel

internal class PreviewLoyaltyCodeInputViewModel(
    code: String = "123456",
    inError: Boolean = false
) : VMDViewModelImpl(CancellableManager()), LoyaltyCodeInputViewModel {
    override val inError = inError
    override val code = code
    override val codeLength = 6
    /**
     * This is computed once from the constructor code: the default 123456 has six characters, so
     * isComplete is true, while 1234 would give false.
     */
    override val isComplete = code.length == codeLength

    /**
     * Input never changes code or isComplete, since both are read-only values.
     */
    override fun onValueChange(code: String) {
        // Do nothing.
    }
}
