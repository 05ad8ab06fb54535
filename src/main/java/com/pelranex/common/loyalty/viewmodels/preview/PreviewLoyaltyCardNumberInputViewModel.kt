/*
 * Gives the card-number input fixed content: a prefix text, a text field whose placeholder shows
 * the digit grouping, and an error flag taken straight from the constructor.
 */
package com.pelranex.common.loyalty.viewmodels.preview

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.loyalty.viewmodels.shared.LoyaltyCardNumberInputViewModel

internal class PreviewLoyaltyCardNumberInputViewModel(
    errorMode: Boolean = false
) : VMDViewModelImpl(CancellableManager()), LoyaltyCardNumberInputViewModel {
    override val cardPrefix = VMDComponents.Text.withContent("604646", CancellableManager())
    override val textField = VMDComponents.TextField.withPlaceholder("000 000 000 0", CancellableManager())
    /**
     * The flag is copied once at construction, so the error state cannot change after the model is
     * built.
     */
    override val inError = errorMode
}
