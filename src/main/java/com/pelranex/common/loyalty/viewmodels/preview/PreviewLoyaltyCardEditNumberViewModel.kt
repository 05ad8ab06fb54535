/*
 * Supplies fixed content for the edit-number section of the loyalty card linking screen, so it can
 * be shown without live data: a title, a sample card number and an Edit button, each built by the
 * component factory with its own cancellable manager.
 */
package com.pelranex.common.loyalty.viewmodels.preview

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.loyalty.viewmodels.shared.LoyaltyCardEditNumberViewModel

internal class PreviewLoyaltyCardEditNumberViewModel(
    errorMode: Boolean = false
) : VMDViewModelImpl(CancellableManager()), LoyaltyCardEditNumberViewModel {
    override val title = VMDComponents.Text.withContent(
        "Verification Code",
        CancellableManager()
    )

    /**
     * The sample digits are grouped three, three, three, one, the same pattern the number input's
     * placeholder uses.
     */
    override val cardNumberText = VMDComponents.Text.withContent(
        "000 000 000 0",
        CancellableManager()
    )

    override val editLoyaltyCardButton: VMDButtonViewModelImpl<VMDTextContent> = VMDComponents.Button.withText(
        "Edit",
        CancellableManager()
    )
}
