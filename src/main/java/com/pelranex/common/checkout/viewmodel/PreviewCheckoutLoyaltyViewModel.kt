/*
 * Supplies fixed sample content for the checkout loyalty section, built from the declarative
 * view-model components, so a preview can render it without real data. Constructor flags pick the
 * variant: inError dims the loyalty number and adds a nested error view model, showAddButton adds
 * an add button, and the third flag sets the disclaimer's starting state. The info button's action
 * flips isDisclaimerExpanded inside a 300 ms tween, and because that property is published,
 * observers of this view model see each change.
 */
package com.pelranex.common.checkout.viewmodel

import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.viewmodels.declarative.animation.VMDAnimation
import com.dralanor.trikot.viewmodels.declarative.animation.withAnimation
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import com.pelranex.common.extensions.reverse
import com.pelranex.common.resource.CommonImageResource
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class PreviewCheckoutLoyaltyViewModel(
    inError: Boolean = false,
    showAddButton: Boolean = false,
    isDisclaimerExpandedInitialValue: Boolean = false
) : VMDViewModelImpl(CancellableManager()), CheckoutLoyaltyViewModel {

    override val loyaltyLogo: VMDImageViewModelImpl = VMDComponents.Image.local(
        CommonImageResource.LOYALTY_LOGO_DARK,
        cancellableManager
    )

    override val infoButton: VMDButtonViewModelImpl<VMDTextContent> =
        VMDComponents.Button.withText("i", cancellableManager) {
            setAction {
                // The toggle runs inside withAnimation so the bound view can animate the
                // disclaimer opening or closing over the tween's duration.
                withAnimation(VMDAnimation.Tween(300.toDuration(DurationUnit.MILLISECONDS))) {
                    isDisclaimerExpanded = isDisclaimerExpanded.reverse()
                }
            }
        }
    override val disclaimer: VMDTextViewModelImpl =
        VMDComponents.Text.withContent("The number of Scene points earned will appear on your receipt",
            cancellableManager)

    /**
     * Delegating to published ties the property to this view model, so assignments such as the
     * info button's toggle are reported to observers.
     */
    override var isDisclaimerExpanded: Boolean by published(isDisclaimerExpandedInitialValue, this)

    override val isLoyaltyNumberDimmed: Boolean = inError
    override val loyaltyNumber: VMDTextViewModelImpl =
        VMDComponents.Text.withContent("604646 999 999 999 9", cancellableManager)

    /**
     * Null when not in error, so no error content is provided in that case.
     */
    override val error = if (inError) PreviewErrorViewModel() else null

    override val addCardButton: VMDButtonViewModelImpl<VMDTextContent>? = if (showAddButton) {
        // Unlike the other components, this button gets its own new CancellableManager rather than
        // the view model's.
        VMDComponents.Button.withText("ADD", CancellableManager())
    } else null

    class PreviewErrorViewModel : VMDViewModelImpl(CancellableManager()), CheckoutLoyaltyViewModel.ErrorViewModel {
        override val errorIcon: VMDImageViewModelImpl =
            VMDComponents.Image.local(CommonImageResource.CHECKOUT_ALERT, cancellableManager)
        override val errorMessage: VMDTextViewModelImpl =
            VMDComponents.Text.withContent("Your account has been closed", cancellableManager)
    }
}
