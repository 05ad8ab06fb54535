/*
 * Builds fixed content for the verification-code section of the linking flow, with one flag,
 * errorMode, choosing between a normal and a failed state. The flag drives two fields together: it
 * picks the error message text and it shows or hides the error icon, so the two always match.
 */
package com.pelranex.common.loyalty.viewmodels.preview

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.loyalty.viewmodels.shared.LoyaltyCardLinkingCodeViewModel
import com.pelranex.common.loyalty.viewmodels.shared.LoyaltyCodeInputViewModelImpl
import com.pelranex.common.resource.CommonImageResource

internal class PreviewLoyaltyCardLinkingCodeViewModel(
    private val errorMode: Boolean = false
) : VMDViewModelImpl(CancellableManager()), LoyaltyCardLinkingCodeViewModel {
    override val title = VMDComponents.Text.withContent("VerificationCode", CancellableManager())
    /**
     * The code input uses the shared LoyaltyCodeInputViewModelImpl, not the
     * PreviewLoyaltyCodeInputViewModel declared alongside it.
     */
    override val codeInput = LoyaltyCodeInputViewModelImpl(CancellableManager())
    override val errorMessage: VMDTextViewModelImpl = if (errorMode) {
        VMDComponents.Text.withContent(
            "Your code has expired. Click \u201cResend Code\u201d",
            CancellableManager()
        )
    } else {
        VMDComponents.Text.withContent("", CancellableManager())
    }
    override val errorMessageIcon: VMDImageViewModelImpl = VMDComponents.Image.local(
        CommonImageResource.TEXT_FIELD_ERROR_ICON,
        CancellableManager()
    ).apply {
        // The icon is hidden exactly when errorMode is false, so the default constructor gives a
        // hidden icon while the message above takes its else branch.
        isHidden = !errorMode
    }
}
