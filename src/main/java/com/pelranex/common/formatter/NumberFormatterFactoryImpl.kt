package com.pelranex.common.formatter

import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

class NumberFormatterFactoryImpl : NumberFormatterFactory {

    override fun create(minFractionDigits: Int, maxFractionDigits: Int, locale: String?): NumberFormatter =
        JavaNumberFormatter(minFractionDigits, maxFractionDigits, locale)

    private class JavaNumberFormatter(
        private val minFractionDigits: Int,
        private val maxFractionDigits: Int,
        private val language: String?,
    ) : NumberFormatter {
        override fun formatNumberDecimal(number: Number): String {
            // Canadian variants of the language: "fr" groups with spaces and uses a decimal comma.
            val locale = language?.let { Locale(it, "CA") } ?: Locale.getDefault()
            val format = NumberFormat.getNumberInstance(locale).apply {
                minimumFractionDigits = minFractionDigits
                maximumFractionDigits = maxFractionDigits
                roundingMode = RoundingMode.HALF_UP
            }
            return format.format(number)
        }
    }
}
