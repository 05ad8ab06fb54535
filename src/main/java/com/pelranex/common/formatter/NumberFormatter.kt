/*
 * Provides a locale-aware decimal formatter built on java.text.NumberFormat, and a factory whose
 * short form uses one decimal count as both the minimum and the maximum.
 */
package com.pelranex.common.formatter

import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/**
 * Formats numbers with between [minFractionDigits] and [maxFractionDigits] decimals (rounded half
 * up), in the decimal and grouping style of the language [locale] ("fr", "en"; Canadian variants),
 * or of the device when null.
 */
open class NumberFormatter(
    private val minFractionDigits: Int,
    private val maxFractionDigits: Int,
    private val locale: String? = null,
) {
    /**
     * A new NumberFormat is built on every call. Without a language, it uses the device default at
     * that moment.
     */
    open fun formatNumberDecimal(number: Number): String {
        // The language is always paired with the country CA.
        val javaLocale = locale?.let { Locale(it, "CA") } ?: Locale.getDefault()
        val format = NumberFormat.getNumberInstance(javaLocale).apply {
            minimumFractionDigits = minFractionDigits
            maximumFractionDigits = maxFractionDigits
            // HALF_UP rounds 1.125 to "1.13" with two decimals, and 2.5 to "3" with none.
            roundingMode = RoundingMode.HALF_UP
        }
        return format.format(number)
    }
}

interface NumberFormatterFactory {
    fun create(minFractionDigits: Int, maxFractionDigits: Int, locale: String? = null): NumberFormatter

    /** A formatter showing exactly [requiredDecimalPlaces] decimals. */
    fun create(requiredDecimalPlaces: Int, locale: String? = null): NumberFormatter =
        create(requiredDecimalPlaces, requiredDecimalPlaces, locale)
}
