/*
 * Checks the fraction-digit bounds, rounding and locale separators of the number formatters the
 * factory creates, and the currency template.
 */
package com.pelranex.common.formatter

import com.dralanor.trikot.kword.DefaultI18N
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class NumberFormatterTest {

    private val factory = NumberFormatterFactoryImpl()

    @Test
    fun fractionDigitsAreBoundedAndRoundedHalfUp() {
        val formatter = factory.create(minFractionDigits = 0, maxFractionDigits = 2, locale = "en")
        // The third fraction digit rounds the second up, so 1234.565 becomes 1,234.57 with a comma
        // grouping the thousands; 12 shows no fraction because the minimum is 0.
        assertEquals("1,234.57", formatter.formatNumberDecimal(1234.565))
        assertEquals("12", formatter.formatNumberDecimal(12))
    }

    @Test
    fun frenchUsesADecimalComma() {
        val formatter = factory.create(requiredDecimalPlaces = 2, locale = "fr")
        // Two required decimal places pad 4.5 out to 4,50.
        assertEquals("4,50", formatter.formatNumberDecimal(4.5))
    }

    @Test
    fun currencyPutsTheTwoDecimalPriceInTheTranslatedTemplate() {
        val i18n = DefaultI18N().apply { changeLocaleStrings(mapOf("currency_value" to "{{value}} $")) }
        val price = CurrencyFormatterImpl(factory, i18n).format(3.0)
        // The regex accepts either decimal separator, so the check does not depend on the
        // formatter's locale; the price is used as the failure message.
        assertTrue(price, Regex("3[.,]00 \\$").matches(price))
    }
}
