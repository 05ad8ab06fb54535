/*
 * Provides fixed content for the card-number entry section. errorMode is passed down to the nested
 * number input and also picks the error message text and the icon visibility, so a single flag
 * switches the whole section into its invalid-number state.
 */
package com.pelranex.common.loyalty.viewmodels.preview

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.loyalty.viewmodels.shared.LoyaltyCardLinkingNumberViewModel
import com.pelranex.common.resource.CommonImageResource

internal class PreviewLoyaltyCardLinkingNumberViewModel(
    private val errorMode: Boolean = false
) : VMDViewModelImpl(CancellableManager()), LoyaltyCardLinkingNumberViewModel {
    override val title = VMDComponents.Text.withContent(
        "Scene+ Card Number",
        CancellableManager()
    )
    /**
     * Passing errorMode through makes the input's inError agree with this section's message and
     * icon.
     */
    override val textInput = PreviewLoyaltyCardNumberInputViewModel(errorMode)
    override val errorMessage = if (errorMode) {
        VMDComponents.Text.withContent(
            "Please enter a 10 digit number",
            CancellableManager()
        )
    } else {
        VMDComponents.Text.withContent("", CancellableManager())
    }
    override val errorMessageIcon = VMDComponents.Image.local(
        CommonImageResource.TEXT_FIELD_ERROR_ICON,
        CancellableManager()
    ).apply {
        // With errorMode true, the icon shows beside the ten-digit message; with false, it is
        // hidden.
        isHidden = !errorMode
    }
}
