/*
 * Declares the date formatting and parsing contract on klock types. DateTimeTz carries its own
 * offset, while DateTime is an instant with none, so the zone-id forms are the only way to attach
 * a named zone.
 */
package com.pelranex.common.formatter

import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeTz

/**
 * Formats and parses dates with klock patterns (for example "yyyy-MM-dd'T'HH:mm:ss"). Month and
 * day names follow the default klock locale. Time zones are given by id (for example
 * "America/Toronto") and resolved to their current offset.
 */
interface DateFormatter {
    /** ISO 8601 with the offset, for example "2024-05-06T13:45:00-04:00". */
    fun format(date: DateTimeTz): String

    /**
     * Formats with the given klock pattern and keeps the date's own offset, without converting it
     * to another zone.
     */
    fun format(date: DateTimeTz, format: String): String

    /**
     * A DateTime has no offset of its own, so only the pattern shapes the output.
     */
    fun format(date: DateTime, format: String): String

    /**
     * Reads [date] with [format] (ISO 8601, with or without offset, when null). A date without an
     * offset is read in the zone [timezoneId], or as UTC when that is null.
     */
    fun parse(date: String, timezoneId: String? = null, format: String? = null): DateTimeTz

    /** Reads [date] with [dateFormat]; a date without an offset is read as UTC. */
    fun parse(date: String, dateFormat: String): DateTime

    /** The instant [unixMillis] seen in the zone [timezoneId]. */
    fun parse(unixMillis: Long, timezoneId: String): DateTimeTz
}
