/*
 * Turns a price into display text by putting a two-decimal number from the number formatter
 * factory into the translated currency template.
 */
package com.pelranex.common.formatter

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.localization.KWordTranslation
import org.koin.core.annotation.Factory

/** A price as shown to the user, for example "$4.99" or "4,99 $". */
interface CurrencyFormatter {
    fun format(price: Double): String
}

/**
 * Koin builds this per injection. Each format call creates a new NumberFormatter with no language,
 * so grouping and decimal marks follow the device locale.
 */
@Factory
class CurrencyFormatterImpl(
    private val numberFormatterFactory: NumberFormatterFactory,
    private val i18n: I18N,
) : CurrencyFormatter {

    // Two decimals, placed in the translated currency template ("value" placeholder).
    override fun format(price: Double): String =
        i18n.t(
            KWordTranslation.CURRENCY_VALUE,
            "value" to numberFormatterFactory.create(requiredDecimalPlaces = 2)
                .formatNumberDecimal(price)
        )
}
