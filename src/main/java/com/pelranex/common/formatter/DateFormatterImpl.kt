/*
 * Implements DateFormatter with klock DateFormat patterns and a bridge that turns a zone id into
 * an offset. Without a pattern, parsing tries the ISO patterns in order, fullest first, and keeps
 * the first that reads the text. Text without an offset is given the zone's current offset, and
 * its wall-clock time stays the same.
 */
package com.pelranex.common.formatter

import com.pelranex.common.bridge.DateUtilBridge
import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz
import com.soywiz.klock.TimezoneOffset
import com.soywiz.klock.parse
import org.koin.core.annotation.Factory

@Factory
class DateFormatterImpl(private val util: DateUtilBridge) : DateFormatter {

    override fun format(date: DateTimeTz): String = DateFormat(ISO_WITH_OFFSET).format(date)

    override fun format(date: DateTimeTz, format: String): String = DateFormat(format).format(date)

    override fun format(date: DateTime, format: String): String = date.format(format)

    override fun parse(date: String, timezoneId: String?, format: String?): DateTimeTz {
        val parsed = if (format != null) {
            DateFormat(format).parse(date)
        } else {
            // tryParse with doThrow = false returns null on a mismatch, so the next pattern is
            // tried. For example, "2024-05-06" fails the four time patterns and is read by
            // "yyyy-MM-dd".
            ISO_FORMATS.firstNotNullOfOrNull { DateFormat(it).tryParse(date, doThrow = false) }
                ?: throw IllegalArgumentException("Not an ISO 8601 date: $date")
        }
        // Text that carries its own offset keeps it, even when a zone id is given.
        if (timezoneId == null || hasOffset(date, format)) return parsed
        // Only the offset changes. "2024-05-06T13:45:00" read in a zone four hours behind UTC
        // stays 13:45 and now carries -04:00.
        return DateTimeTz.local(parsed.local, offsetOf(timezoneId))
    }

    /**
     * Any parsed offset is applied, so "12:00+02:00" becomes 10:00 UTC.
     */
    override fun parse(date: String, dateFormat: String): DateTime = DateFormat(dateFormat).parse(date).utc

    override fun parse(unixMillis: Long, timezoneId: String): DateTimeTz =
        DateTime.fromUnix(unixMillis).toOffset(offsetOf(timezoneId))

    private fun offsetOf(timezoneId: String): TimezoneOffset =
        TimezoneOffset(util.getTimeZoneOffset(timezoneId))

    // A pattern with a zone letter (z, Z, X, x) reads the offset from the text itself.
    private fun hasOffset(date: String, format: String?): Boolean =
        if (format != null) {
            // Quoted literals are removed first, so a letter inside quotes, such as 'Z', does not
            // count as a zone letter.
            format.replace(Regex("'[^']*'"), "").any { it == 'z' || it == 'Z' || it == 'X' || it == 'x' }
        } else {
            // Only the text after 'T' is checked for a ±hh:mm or ±hhmm suffix, so the date's
            // dashes never match. A date-only text has no 'T' and gives an empty string.
            date.endsWith("Z") || Regex("[+-]\\d{2}:?\\d{2}$").containsMatchIn(date.substringAfter('T', ""))
        }

    private companion object {
        const val ISO_WITH_OFFSET = "yyyy-MM-dd'T'HH:mm:ssxxx"
        val ISO_FORMATS = listOf(
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd",
        )
    }
}
