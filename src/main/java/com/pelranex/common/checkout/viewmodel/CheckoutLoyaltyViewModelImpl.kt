/*
 * Backs the checkout loyalty section with declarative components: the logo, info button and
 * disclaimer are built once at construction, while the changing parts are driven by publishers.
 * Four published properties hold the mutable state and are registered by name in propertyMapping.
 * The info button toggles the disclaimer flag inside a 300 ms tween. bind wires the loyalty number
 * text, the dimming flag, the animated error and the add-card button to the caller's streams.
 * Until bind is called, those values keep their defaults of empty text, false and null.
 */
package com.pelranex.common.checkout.viewmodel

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.animation.VMDAnimation
import com.dralanor.trikot.viewmodels.declarative.animation.withAnimation
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDTextViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDTextContent
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import com.pelranex.common.extensions.animated
import com.pelranex.common.extensions.reverse
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource
import org.reactivestreams.Publisher
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CheckoutLoyaltyViewModelImpl(
    private val i18N: I18N,
    cancellableManager: CancellableManager,
) : VMDViewModelImpl(cancellableManager), CheckoutLoyaltyViewModel {

    override val loyaltyLogo: VMDImageViewModelImpl =
        VMDComponents.Image.local(CommonImageResource.LOYALTY_LOGO_DARK, cancellableManager)

    override val infoButton: VMDButtonViewModelImpl<VMDTextContent> =
        VMDComponents.Button.withText("i", cancellableManager) {
            // The assignment runs inside withAnimation with a 300 ms tween, so the flag change is
            // published together with that animation.
            setAction {
                withAnimation(VMDAnimation.Tween(300.toDuration(DurationUnit.MILLISECONDS))) {
                    isDisclaimerExpanded = isDisclaimerExpanded.reverse()
                }
            }
        }

    override val disclaimer: VMDTextViewModelImpl =
        VMDComponents.Text.withContent(
            i18N.get(KWordTranslation.CHECKOUT_LOYALTY_NUMBER_DISCLAIMER),
            cancellableManager,
        )

    /**
     * Starts with no text; bind attaches the loyalty number publisher to it.
     */
    override val loyaltyNumber = VMDComponents.Text.empty(cancellableManager)

    /**
     * Starts at false; among the shown code, only the info button's action writes it.
     */
    private val isDisclaimerExpandedDelegate: VMDPublishedProperty<Boolean> = published(false, this)
    override var isDisclaimerExpanded: Boolean by isDisclaimerExpandedDelegate

    private val isLoyaltyNumberDimmedDelegate: VMDPublishedProperty<Boolean> = published(false, this)
    override var isLoyaltyNumberDimmed: Boolean by isLoyaltyNumberDimmedDelegate

    /**
     * Starts null and changes only through the error message stream attached in bind.
     */
    private val errorDelegate: VMDPublishedProperty<CheckoutLoyaltyViewModel.ErrorViewModel?> = published(null, this)
    override var error: CheckoutLoyaltyViewModel.ErrorViewModel? by errorDelegate

    private val addCardButtonDelegate: VMDPublishedProperty<VMDButtonViewModel<VMDTextContent>?> = published(null, this)
    override var addCardButton: VMDButtonViewModel<VMDTextContent>? by addCardButtonDelegate

    // Registers the published properties by name on top of the inherited ones
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        // Copies the inherited mapping and adds the four delegates under their property names, so
        // a lookup by name reaches the same delegate the property reads and writes.
        super.propertyMapping.toMutableMap().apply {
            put("isDisclaimerExpanded", isDisclaimerExpandedDelegate)
            put("error", errorDelegate)
            put("isLoyaltyNumberDimmed", isLoyaltyNumberDimmedDelegate)
            put("addCardButton", addCardButtonDelegate)
        }
    }

    /**
     * All subscriptions made here are tied to the cancellableManager inherited from the base view
     * model.
     */
    fun bind(
        loyaltyNumber: Publisher<String>,
        errorMessage: Publisher<String?>,
        isLoyaltyNumberDimmed: Publisher<Boolean>,
        isAddCardButtonVisible: Publisher<Boolean>,
        onAddLoyaltyCardAction: () -> Unit,
    ) {
        // The this. prefix picks the property, because the parameter has the same name. The steps
        // that follow map each error message to a new ErrorViewModelImpl, or to null when the
        // message is null, and publish the result as an animated change.
        this.loyaltyNumber.bindText(loyaltyNumber)
        ::error.updateAnimatedPropertyPublisher(
            cancellableManager,
            errorMessage.map { if (it == null) null else ErrorViewModelImpl(it, cancellableManager) }.animated(),
        )
        ::isLoyaltyNumberDimmed.updatePropertyPublisher(cancellableManager, isLoyaltyNumberDimmed)

        ::addCardButton.updateAnimatedPropertyPublisher(
            cancellableManager,
            isAddCardButtonVisible.map {
                // For example, a true emission builds a new button whose text is the translated
                // ACTION_ADD in upper case and whose action calls onAddLoyaltyCardAction; each
                // true emission creates a fresh instance.
                if (it) {
                    VMDComponents.Button.withText(
                        i18N.get(KWordTranslation.ACTION_ADD).uppercase(),
                        cancellableManager,
                    ) { setAction(onAddLoyaltyCardAction) }
                } else {
                    // A false emission clears the property, which is the same state as before the
                    // first emission.
                    null
                }
            }.animated(),
        )
    }

    /**
     * Holds one fixed message; bind creates a new instance for each non-null message and passes it
     * the parent's cancellableManager.
     */
    class ErrorViewModelImpl(
        message: String,
        cancellableManager: CancellableManager,
    ) : VMDViewModelImpl(cancellableManager), CheckoutLoyaltyViewModel.ErrorViewModel {
        /**
         * The icon is always the checkout alert image; only the message text differs between
         * instances.
         */
        override val errorIcon: VMDImageViewModelImpl =
            VMDComponents.Image.local(CommonImageResource.CHECKOUT_ALERT, cancellableManager)

        override val errorMessage: VMDTextViewModelImpl =
            VMDComponents.Text.withContent(message, cancellableManager)
    }
}
