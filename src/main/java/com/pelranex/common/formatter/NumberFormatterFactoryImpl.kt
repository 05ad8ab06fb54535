/*
 * Creates plain NumberFormatter instances and passes the decimal bounds and the language through
 * unchanged.
 */
package com.pelranex.common.formatter

class NumberFormatterFactoryImpl : NumberFormatterFactory {

    override fun create(minFractionDigits: Int, maxFractionDigits: Int, locale: String?): NumberFormatter =
        NumberFormatter(minFractionDigits, maxFractionDigits, locale)
}
