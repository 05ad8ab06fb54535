/*
 * Reduces the device locale to French or English and formats instants in that language.
 */
@file:JvmName("FJBootstrapKt")

package com.pelranex.foodjourney.common.bootstrap

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.time.Instant

fun deviceLanguage(): String {
    // Any other language, German for example, yields "en".
    return if (Locale.getDefault().language == Locale.FRENCH.language) "fr" else "en"
}

@Synchronized
fun formatDateTime(instant: Instant, dateFormat: String): String {
    val locale = if (deviceLanguage() == "fr") Locale.FRENCH else Locale.ENGLISH
    return SimpleDateFormat(dateFormat, locale).format(Date(instant.toEpochMilliseconds()))
}
