/*
 * Answers calendar questions about moments by loading their millis into a fresh java.util.Calendar
 * on each call. rewind is the core: it zeroes fields from milliseconds upward, stops at the
 * requested unit, then moves to the start of the week, month or year. The same-day, same-week and
 * week-count methods compare those starting points, and get reads whichever Calendar field the
 * field method maps a unit to.
 */
package com.dralanor.scratch.java.date.impl;

import com.dralanor.scratch.core.date.SCRATCHCalendar;
import com.dralanor.scratch.core.date.SCRATCHMoment;

import java.util.Calendar;

/**
 * Calendar arithmetic on java.util.Calendar, in the default time zone and locale.
 */
public class SCRATCHCalendarJavaImpl implements SCRATCHCalendar {
    private static final long MS_PER_WEEK = 7L * 24 * 60 * 60 * 1000;

    @Override
    public int get(Unit unit, SCRATCHMoment moment) {
        return calendarAt(moment.getTimeMillis()).get(field(unit));
    }

    @Override
    public SCRATCHMoment rewindToNearest(Unit unit, SCRATCHMoment moment) {
        return SCRATCHMoment.createInstance(rewind(unit, moment.getTimeMillis()).getTimeInMillis());
    }

    @Override
    public boolean isSameDay(SCRATCHMoment left, SCRATCHMoment right) {
        // Both sides are cut back to local midnight, so 00:10 and 23:50 of the same day match.
        return rewind(Unit.DAY, left.getTimeMillis()).getTimeInMillis() == rewind(Unit.DAY, right.getTimeMillis()).getTimeInMillis();
    }

    @Override
    public boolean isSameWeek(SCRATCHMoment left, SCRATCHMoment right) {
        return rewind(Unit.WEEK, left.getTimeMillis()).getTimeInMillis() == rewind(Unit.WEEK, right.getTimeMillis()).getTimeInMillis();
    }

    @Override
    public int weeksBetweenMoments(SCRATCHMoment begin, SCRATCHMoment end) {
        // Each moment is cut back to midnight on the first day of its week. Two moments in the
        // same week give 0, and the result is negative when end lies in an earlier week.
        long beginWeek = rewind(Unit.WEEK, begin.getTimeMillis()).getTimeInMillis();
        long endWeek = rewind(Unit.WEEK, end.getTimeMillis()).getTimeInMillis();
        // Rounded, since a daylight-saving change makes a week an hour longer or shorter.
        return (int) Math.round((endWeek - beginWeek) / (double) MS_PER_WEEK);
    }

    private static Calendar calendarAt(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar;
    }

    private static Calendar rewind(Unit unit, long timeMillis) {
        Calendar calendar = calendarAt(timeMillis);
        calendar.set(Calendar.MILLISECOND, 0);
        if (unit == Unit.SECOND) {
            return calendar;
        }
        calendar.set(Calendar.SECOND, 0);
        if (unit == Unit.MINUTE) {
            return calendar;
        }
        calendar.set(Calendar.MINUTE, 0);
        if (unit == Unit.HOUR) {
            return calendar;
        }
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        // DAY falls through every branch below, since midnight of the same date is already its
        // start.
        if (unit == Unit.WEEK) {
            // Counts the days since the locale's first day of the week, kept non-negative by the
            // +7. With Monday first (2) and a Sunday (1), (1 - 2 + 7) % 7 = 6, so it goes back six
            // days.
            int daysIntoWeek = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + 7) % 7;
            // add, unlike set, carries into the month and year, so going back 6 days from the 2nd
            // lands in the previous month.
            calendar.add(Calendar.DAY_OF_MONTH, -daysIntoWeek);
        } else if (unit == Unit.MONTH) {
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        } else if (unit == Unit.YEAR) {
            calendar.set(Calendar.DAY_OF_YEAR, 1);
        }
        return calendar;
    }

    private static int field(Unit unit) {
        switch (unit) {
            case SECOND:
                return Calendar.SECOND;
            case MINUTE:
                return Calendar.MINUTE;
            case HOUR:
                // HOUR_OF_DAY gives 0-23, not the 12-hour HOUR.
                return Calendar.HOUR_OF_DAY;
            case DAY:
                return Calendar.DAY_OF_MONTH;
            case WEEK:
                // The week number depends on the locale's first day of the week and the minimal
                // days of the first week.
                return Calendar.WEEK_OF_YEAR;
            case MONTH:
                // Calendar months start at 0 for January.
                return Calendar.MONTH;
            default:
                // Covers YEAR and any unit not listed.
                return Calendar.YEAR;
        }
    }

    public static class Factory implements SCRATCHCalendar.Factory {
        @Override
        public SCRATCHCalendar createInstance() {
            return new SCRATCHCalendarJavaImpl();
        }
    }
}
