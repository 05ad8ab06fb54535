/*
 * Builds the loyalty virtual card screen model from a stream of identity data. The name, card
 * number and points fields hold no content until bind connects them, each through its own map over
 * the same publisher. The bar code is a published String whose name is added to propertyMapping,
 * and bind feeds it through updatePropertyPublisher. The points line is translated through I18N,
 * and its amount is made bold when that amount can be found in the translated text.
 */
package com.pelranex.common.card

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.components.VMDImageViewModel
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.VMDPublishedProperty
import com.dralanor.trikot.viewmodels.declarative.viewmodel.internal.published
import com.pelranex.common.extensions.rangeOf
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextAttribute
import com.pelranex.common.viewmodels.common.content.TextAttributeType
import com.pelranex.common.viewmodels.common.impl.AttributedTextViewModelImpl
import org.reactivestreams.Publisher

class LoyaltyVirtualCardViewModelImpl(
    private val i18N: I18N,
    cancellableManager: CancellableManager
) : VMDViewModelImpl(cancellableManager), LoyaltyVirtualCardViewModel {

    override val logo: VMDImageViewModel = VMDComponents.Image.local(CommonImageResource.LOYALTY_LOGO, cancellableManager)

    override val name = VMDComponents.Text.empty(cancellableManager)

    override val pointsBalance = AttributedTextViewModelImpl(cancellableManager)

    override val cardNumber = VMDComponents.Text.empty(cancellableManager)

    /**
     * Kept as its own field rather than only behind barCode, so that propertyMapping can hand out
     * the same delegate under its name.
     */
    private val barCodeDelegate: VMDPublishedProperty<String> = published(
        defaultValue = "",
        propertyChangeListener = this
    )

    override var barCode: String by barCodeDelegate

    /**
     * Copies the parent's mapping and adds barCode, so a lookup by the name "barCode" reaches this
     * delegate; lazy means the copy is built on first access.
     */
    override val propertyMapping: Map<String, VMDPublishedProperty<*>> by lazy {
        super.propertyMapping.toMutableMap().apply {
            this["barCode"] = barCodeDelegate
        }
    }

    init {
        // The card starts hidden, and bind does not change this.
        isHidden = true
    }

    fun bind(loyaltyIdentityViewData: Publisher<LoyaltyIdentityViewData.Value>) {
        name.bindText(loyaltyIdentityViewData.map {
            it.completeName
        })

        cardNumber.bindText(loyaltyIdentityViewData.map {
            it.formattedCardNumber
        })

        // barCode is a plain String property rather than a text component, so its updates come
        // from pointing updatePropertyPublisher at the property reference with the mapped stream.
        updatePropertyPublisher(
            property = ::barCode,
            cancellableManager = cancellableManager,
            publisher = loyaltyIdentityViewData.map {
                it.digitalBarCode
            }
        )

        pointsBalance.bindContent(
            loyaltyIdentityViewData.map {
                // points goes in as the second argument and formattedPoints fills the "amount"
                // placeholder, so the shown amount keeps its formatting.
                val text = i18N.t(
                    KWordTranslation.LOYALTY_CARD_POINTS_BALANCE,
                    it.points,
                    "amount" to it.formattedPoints
                )
                AttributedTextContent(
                    text = text,
                    attributes = arrayListOf<TextAttribute>().apply {
                        // Makes the amount bold where it appears in the translated text; if
                        // rangeOf returns null, the attribute list stays empty and the whole line
                        // is plain.
                        text.rangeOf(it.formattedPoints)?.let { range ->
                            add(
                                TextAttribute(
                                    range = range,
                                    type = listOf(TextAttributeType.BOLD)
                                )
                            )
                        }
                    }
                )
            }
        )
    }
}
