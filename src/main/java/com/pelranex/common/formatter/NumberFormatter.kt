package com.pelranex.common.formatter

/** Formats numbers in a locale's decimal and grouping style. */
interface NumberFormatter {
    fun formatNumberDecimal(number: Number): String
}

interface NumberFormatterFactory {
    /**
     * A formatter showing between [minFractionDigits] and [maxFractionDigits] decimals, in the
     * style of the language [locale] ("fr", "en"), or of the device when null.
     */
    fun create(minFractionDigits: Int, maxFractionDigits: Int, locale: String? = null): NumberFormatter

    /** A formatter showing exactly [requiredDecimalPlaces] decimals. */
    fun create(requiredDecimalPlaces: Int, locale: String? = null): NumberFormatter =
        create(requiredDecimalPlaces, requiredDecimalPlaces, locale)
}
