/*
 * Checks the day arithmetic of SCRATCHDateUtils against dates built in one fixed time zone. Each
 * test first sets up the mock configurator, then sets the JVM default zone to America/Toronto, and
 * the zone found before is put back afterwards, so results do not depend on the machine's zone.
 * Every date comes from the at helper, which reads its fields in that default zone.
 */
package com.dralanor.scratch.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dralanor.scratch.java.SCRATCHMockConfiguratorJava;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class SCRATCHDateUtilsTest {
    private TimeZone systemTimeZone;

    @Before
    public void setUp() {
        SCRATCHMockConfiguratorJava.setup();
        // Saved before the default is changed, so tearDown restores whatever zone the JVM had and
        // later tests in the same process are not left in Toronto time.
        systemTimeZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/Toronto"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(systemTimeZone);
    }

    @Test
    public void dayRangesFollowLocalMidnightsAcrossADaylightSavingChange() {
        // 2024-03-10 is 23 hours long in Toronto.
        Date beforeChange = at(2024, Calendar.MARCH, 10, 1, 30);
        // Ten past midnight on the day after the 23-hour day. A range that added a fixed 24 hours
        // to midnight on the 10th would end at 01:00 local on the 11th, so this date would wrongly
        // still count as the same day as beforeChange.
        Date nextDayEarly = at(2024, Calendar.MARCH, 11, 0, 10);

        assertEquals(at(2024, Calendar.MARCH, 10, 0, 0), SCRATCHDateUtils.midnight(beforeChange));
        assertTrue(SCRATCHDateUtils.isTomorrow(beforeChange, nextDayEarly));
        assertFalse(SCRATCHDateUtils.isToday(beforeChange, nextDayEarly));
        assertTrue(SCRATCHDateUtils.isSameDay(nextDayEarly, at(2024, Calendar.MARCH, 11, 23, 59)));
    }

    @Test
    public void isInThePastIsTrueOnlyForADateBeforeTheReference() {
        Date reference = at(2024, Calendar.MAY, 15, 12, 0);

        assertTrue(SCRATCHDateUtils.isInThePast(at(2024, Calendar.MAY, 14, 12, 0), reference));
        assertFalse(SCRATCHDateUtils.isInThePast(at(2024, Calendar.MAY, 16, 12, 0), reference));
    }

    private static Date at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the seconds and milliseconds that getInstance() takes from the current
        // time, so two calls with the same fields give equal Dates; the month argument is the
        // zero-based Calendar constant.
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        return calendar.getTime();
    }
}
