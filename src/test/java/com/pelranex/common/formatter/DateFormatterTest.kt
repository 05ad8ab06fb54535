/*
 * Parses an offer end instant in a named zone, then formats it and checks that the day shown is
 * the zone's day rather than UTC's.
 */
package com.pelranex.common.formatter

import com.dralanor.scratch.core.date.SCRATCHDateProvider
import com.pelranex.bridge.AndroidDateUtilBridge
import com.soywiz.klock.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Date

class DateFormatterTest {

    private val formatter = DateFormatterImpl(AndroidDateUtilBridge(SCRATCHDateProvider { Date() }))

    @Test
    fun anOfferEndDateIsReadInItsZoneAndKeepsItsDay() {
        // In December, 04:59 UTC is 23:59 of the previous day in that zone, which is five hours
        // behind UTC.
        val end = formatter.parse(DateTime(2026, 12, 18, 4, 59).unixMillisLong, "America/Toronto")
        assertEquals("Dec 17 23:59", formatter.format(end, "MMM d HH:mm"))
    }
}
