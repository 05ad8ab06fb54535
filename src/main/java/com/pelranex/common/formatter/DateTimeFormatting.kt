/*
 * Formats an instant as day and month with java.text.SimpleDateFormat, choosing the pattern and
 * Java locale from the app's locale.
 */
package com.pelranex.common.formatter

import com.pelranex.common.model.Locale
import kotlinx.datetime.Instant
import java.text.SimpleDateFormat
import java.util.Date

/** The day and month in the device's time zone: "March 5" in English, "5 mars" in French. */
fun Instant.formatDateTime(locale: Locale): String {
    // This when has no else branch, so adding a Locale value stops compilation until it gets a
    // pattern.
    val (pattern, javaLocale) = when (locale) {
        Locale.FR -> "d MMMM" to java.util.Locale.FRENCH
        Locale.EN -> "MMMM d" to java.util.Locale.ENGLISH
    }
    return SimpleDateFormat(pattern, javaLocale).format(Date(toEpochMilliseconds()))
}
