/*
 * Builds the view model for the loyalty card details screen. It holds child view models for the
 * banner card and the virtual card, a close button, a rotation-info button and an optional
 * add-to-wallet button, and it keeps the reversed-landscape flag through the base class. Call bind
 * to wire the data streams and actions. The identity stream feeds both cards, a hidden flag shows
 * or hides the rotation button, and the wallet stream creates or removes the wallet button.
 */
package com.pelranex.common.card

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.components.VMDButtonViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDButtonViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.content.VMDImageContent
import com.dralanor.trikot.viewmodels.declarative.content.VMDNoContent
import com.dralanor.trikot.viewmodels.declarative.properties.VMDImageDescriptor
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import com.pelranex.common.extensions.rangeOf
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.AttributedTextImagePairContent
import com.pelranex.common.viewmodels.common.content.TextAttribute
import com.pelranex.common.viewmodels.common.content.TextAttributeType
import org.reactivestreams.Publisher

class LoyaltyCardDetailsViewModelImpl(
    i18N: I18N,
    cancellableManager: CancellableManager,
    isOrientationLandscapeReversedInitialValue: Boolean = false
) : LoyaltyCardDetailsViewModel, BaseLoyaltyCardDetailsViewModelImpl(
    isOrientationLandscapeReversedInitialValue,
    cancellableManager
) {
    override val bannerCard = LoyaltyBannerCardViewModelImpl(i18N, cancellableManager)
    override val virtualCard = LoyaltyVirtualCardViewModelImpl(i18N, cancellableManager)

    /**
     * Starts as null, so there is no wallet button until the stream given to bind emits false.
     */
    private val addToWalletButtonDelegate: VMDPublishedProperty<VMDButtonViewModel<VMDNoContent>?> = published(null, this)
    override var addToWalletButton: VMDButtonViewModel<VMDNoContent>? by addToWalletButtonDelegate

    override val closeButton: VMDButtonViewModelImpl<VMDImageContent> = VMDComponents.Button.withImage(CommonImageResource.CLOSE_X_ICON, cancellableManager)
    override val rotationButton: VMDButtonViewModelImpl<AttributedTextImagePairContent> = VMDButtonViewModelImpl(
        cancellableManager,
        AttributedTextImagePairContent(
            AttributedTextContent(
                i18N.get(KWordTranslation.LOYALTY_CARD_ROTATION_DESCRIPTION),
                mutableListOf<TextAttribute>().apply {
                    // Highlight the link part of the description when it is found
                    i18N.get(KWordTranslation.LOYALTY_CARD_ROTATION_DESCRIPTION).rangeOf(i18N.get(KWordTranslation.LOYALTY_CARD_ROTATION_DESCRIPTION_LINK))?.let { range ->
                        add(TextAttribute(range, TextAttributeType.UNDERLINE, TextAttributeType.COLORED))
                    }
                }
            ),
            VMDImageDescriptor.Local(CommonImageResource.LOYALTY_CARD_ROTATION_DEVICE)
        )
    )

    /**
     * Forwards the device callback to the base class's reversed-orientation property, replacing
     * the value set at construction.
     */
    override fun onDeviceOrientationChanged(isOrientationReversed: Boolean) {
        isOrientationLandscapeReversed = isOrientationReversed
    }

    /**
     * This is lazy so that it reads addToWalletButtonDelegate after it is initialized. It copies
     * the base mapping and adds the delegate under the property's own name, so changes to the
     * wallet button are published like the base properties.
     */
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply { put("addToWalletButton", addToWalletButtonDelegate) }
    }

    fun bind(
        loyaltyIdentityViewData: Publisher<LoyaltyIdentityViewData.Value>,
        isWalletButtonHidden: Publisher<Boolean>,
        isRotationInfoHidden: Publisher<Boolean>,
        closeAction: () -> Unit,
        addToWalletAction: () -> Unit,
        rotationAction: () -> Unit
    ) {
        // The banner receives only the balance, converted with toString, while the virtual card
        // receives the whole identity value.
        bannerCard.bind(loyaltyIdentityViewData.map { it.balance.toString() })
        virtualCard.bind(loyaltyIdentityViewData)
        rotationButton.bindHidden(isRotationInfoHidden)

        closeButton.action = closeAction
        rotationButton.action = rotationAction

        // On each emission, false builds a new empty button whose action is addToWalletAction, and
        // true sets the property back to null. The subscription is tied to cancellableManager.
        this::addToWalletButton.updatePropertyPublisher(cancellableManager, isWalletButtonHidden.map { isHidden ->
            when (isHidden) {
                false -> {
                    VMDComponents.Button.empty(cancellableManager).apply { action = addToWalletAction }
                }
                true -> {
                    null
                }
            }
        })
    }
}
