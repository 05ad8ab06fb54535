/*
 * Builds attributed text for a translated currency amount: the CURRENCY_VALUE translation is
 * filled with the value, and the range of "$" in it, if any, is marked superscript.
 */
package com.pelranex.common.helper

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.extensions.rangeOf
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.viewmodels.common.content.AttributedTextContent
import com.pelranex.common.viewmodels.common.content.TextAttribute
import com.pelranex.common.viewmodels.common.content.TextAttributeType

object LoyaltyCurrencyHelper {


    fun buildCurrencyAttributedContent(
        value: String,
        i18N: I18N
    ): AttributedTextContent {
        val text = i18N.t(
            KWordTranslation.CURRENCY_VALUE,
            "value" to value
        )

        val attributes = mutableListOf<TextAttribute>()


        // This formats the same translation again and looks for "$". A null range leaves the
        // attribute list empty, so the text comes back with no styling.
        i18N.t(KWordTranslation.CURRENCY_VALUE, "value" to value).rangeOf("$").apply {
            if (this != null) {
                attributes.add(TextAttribute(this, TextAttributeType.SUPERSCRIPT))
            }
        }

        return AttributedTextContent(text, attributes)

    }

}
