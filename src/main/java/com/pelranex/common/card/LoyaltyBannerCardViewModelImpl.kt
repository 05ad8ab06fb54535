/*
 * Builds the loyalty banner card from a fixed local banner logo and an attributed text for the
 * redeemable value. The text follows an amount only after bind is called. From then on, each
 * incoming amount string is turned into a translated sentence. Parts of that sentence are styled
 * before it is handed to the text view model, which is tied to the same cancellable manager.
 */
package com.pelranex.common.card

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.declarative.components.factory.VMDComponents
import com.dralanor.trikot.viewmodels.declarative.components.impl.VMDImageViewModelImpl
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModelImpl
import com.pelranex.common.extensions.AttributedSubstring
import com.pelranex.common.extensions.toAttributedText
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.resource.CommonImageResource
import com.pelranex.common.viewmodels.common.content.TextAttributeType
import com.pelranex.common.viewmodels.common.impl.AttributedTextViewModelImpl
import org.reactivestreams.Publisher

class LoyaltyBannerCardViewModelImpl(private val i18N: I18N,
                                     cancellableManager: CancellableManager) : VMDViewModelImpl(cancellableManager), LoyaltyBannerCardViewModel {

    override val logo: VMDImageViewModelImpl = VMDComponents.Image.local(
            CommonImageResource.BANNER_LOGO,
            cancellableManager
    )

    override val redeemableValue: AttributedTextViewModelImpl = AttributedTextViewModelImpl(cancellableManager)

    fun bind(redeemableValueContent: Publisher<String>) {
        redeemableValue.bindContent(redeemableValueContent.map {
            // The amount is first formatted as a currency value and then placed in the banner
            // sentence. The raw amount is marked bold, colored and large, and "$" superscript and
            // colored, where those substrings occur in the result.
            val currencyValue = i18N.t(KWordTranslation.CURRENCY_VALUE, "value" to it)
            i18N.t(KWordTranslation.LOYALTY_BANNER_CARD_REDEEMABLE_VALUE, "amount" to currencyValue).toAttributedText(
                    AttributedSubstring(it, TextAttributeType.BOLD, TextAttributeType.COLORED, TextAttributeType.LARGE),
                    AttributedSubstring("$", TextAttributeType.SUPERSCRIPT, TextAttributeType.COLORED))
        })
    }

}
