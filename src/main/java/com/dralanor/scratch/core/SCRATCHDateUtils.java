/*
 * Bridges java.util.Date and SCRATCHMoment and gathers date helpers of three kinds. The first is
 * fixed-length unit conversions built on the constants below. The second is millisecond arithmetic
 * on Date.getTime() that returns new Date objects. The third is day and week questions that
 * convert dates to moments and hand them to a freshly created SCRATCHCalendar. No method calls
 * setTime, so input dates are never changed. Null handling differs by method: @Nullable parameters
 * and nullSafeDateCompare tolerate null, while the other parameters are non-null by default.
 */
package com.dralanor.scratch.core;

import com.dralanor.scratch.core.date.SCRATCHCalendar;
import com.dralanor.scratch.core.date.SCRATCHDuration;
import com.dralanor.scratch.core.date.SCRATCHMoment;

import java.util.Date;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@SuppressWarnings("ConstantConditions")
@ParametersAreNonnullByDefault
public final class SCRATCHDateUtils {
    /**
     * Fixed unit sizes: a day is always 86,400,000 ms here, so arithmetic built on these constants
     * ignores daylight-saving or other calendar shifts; only the SCRATCHCalendar-based methods
     * follow the calendar.
     */
    public static final long MS_PER_SECOND = 1000;
    public static final long MS_PER_MINUTE = 60000;
    public static final long MS_PER_HOUR = 3600000;
    public static final long MS_PER_DAY = 86400000;

    public static final long SECONDS_PER_MINUTE = 60;
    public static final long SECONDS_PER_HOUR = 3600;
    /**
     * Same value as SECONDS_PER_HOUR.
     */
    @Deprecated
    public static final long SECONDS_PER_HOURS = 3600;
    public static final long SECONDS_PER_DAY = 86400;

    public static final long MINUTES_PER_HOUR = 60;
    public static final long MINUTES_PER_DAY = 1440;

    public static final long HOURS_PER_DAY = 24;

    private SCRATCHDateUtils() {
    }

    public static SCRATCHMoment createMomentFromDate(Date date) {
        return SCRATCHMoment.createInstance(date.getTime());
    }

    public static Date createDateFromMoment(SCRATCHMoment moment) {
        return new Date(moment.getTimeMillis());
    }

    /**
     * Adds exactly days times 24 hours of milliseconds, and negative counts move backward.
     * Example: addDays(d, 2) is d plus 172,800,000 ms.
     */
    public static Date addDays(Date date, long days) {
        return new Date(date.getTime() + daysInMs(days));
    }

    public static Date addHours(Date date, long hours) {
        return new Date(date.getTime() + hoursToMs(hours));
    }

    public static Date addMinutes(Date date, long minutes) {
        return new Date(date.getTime() + minutesToMs(minutes));
    }

    public static Date addSeconds(Date date, long seconds) {
        return new Date(date.getTime() + secondsToMs(seconds));
    }

    public static Date addMillis(Date date, long millis) {
        return new Date(date.getTime() + millis);
    }

    public static Date addDuration(Date date, SCRATCHDuration duration) {
        return new Date(date.getTime() + duration.toMillis());
    }

    /**
     * Negates the count and delegates to addSeconds, so a negative count moves the date forward.
     */
    @Deprecated
    public static Date removeSeconds(Date date, int seconds) {
        return addSeconds(date, -seconds);
    }

    /**
     * Integer division truncating toward zero, as in every conversion to a larger unit below: 47
     * hours gives 1 day, and -47 gives -1.
     */
    public static long hoursToDays(long hours) {
        return hours / HOURS_PER_DAY;
    }

    public static long minutesToDays(long minutes) {
        return minutes / MINUTES_PER_DAY;
    }

    public static long minutesToHours(long minutes) {
        return minutes / MINUTES_PER_HOUR;
    }

    public static long secondsToDays(long seconds) {
        return seconds / SECONDS_PER_DAY;
    }

    public static long secondsToHours(long seconds) {
        return seconds / SECONDS_PER_HOUR;
    }

    public static long secondsToMinutes(long seconds) {
        return seconds / SECONDS_PER_MINUTE;
    }

    public static long msToDays(long ms) {
        return ms / MS_PER_DAY;
    }

    public static long msToHours(long ms) {
        return ms / MS_PER_HOUR;
    }

    public static long msToMinutes(long ms) {
        return ms / MS_PER_MINUTE;
    }

    public static long msToSeconds(long ms) {
        return ms / MS_PER_SECOND;
    }

    /**
     * Whole elapsed days, truncated, and negative when endDate precedes startDate. Example: dates
     * 36 hours apart give 1.
     */
    public static long daysBetweenDates(Date startDate, Date endDate) {
        return msToDays(msBetweenDates(startDate, endDate));
    }

    public static long hoursBetweenDates(Date startDate, Date endDate) {
        return msToHours(msBetweenDates(startDate, endDate));
    }

    public static long minutesBetweenDates(Date startDate, Date endDate) {
        return msToMinutes(msBetweenDates(startDate, endDate));
    }

    public static long secondsBetweenDates(Date startDate, Date endDate) {
        return msToSeconds(msBetweenDates(startDate, endDate));
    }

    /**
     * End minus start, so the sign shows the order of the two dates.
     */
    public static long msBetweenDates(Date startDate, Date endDate) {
        return endDate.getTime() - startDate.getTime();
    }

    /**
     * Positive when date1 is later and zero when equal; the result is the full millisecond gap
     * rather than -1, 0 or 1 as from compareTo.
     */
    public static long compareDateMs(Date date1, Date date2) {
        return date1.getTime() - date2.getTime();
    }

    /**
     * Returns null for null; otherwise it does the same computation as midnight.
     */
    @Deprecated
    public static Date dateAtStartOfDay(@Nullable Date date) {
        if (date == null) {
            return null;
        }

        SCRATCHCalendar calendar = SCRATCHCalendar.createInstance();
        SCRATCHMoment moment = SCRATCHMoment.createInstance(date.getTime());
        SCRATCHMoment startOfDay = calendar.rewindToNearest(SCRATCHCalendar.Unit.DAY, moment);

        return new Date(startOfDay.getTimeMillis());
    }

    /**
     * Day-boundary logic is left to SCRATCHCalendar.rewindToNearest with the DAY unit, so the
     * result is whatever that calendar computes rather than a multiple of MS_PER_DAY.
     */
    public static Date midnight(Date date) {
        SCRATCHCalendar calendar = SCRATCHCalendar.createInstance();
        SCRATCHMoment moment = SCRATCHMoment.createInstance(date.getTime());
        SCRATCHMoment midnightDay = calendar.rewindToNearest(SCRATCHCalendar.Unit.DAY, moment);

        return new Date(midnightDay.getTimeMillis());
    }

    /**
     * Subtracts the remainder within the current minute from a full minute. Example: 125,000 ms
     * leaves 5,000 past the minute, so 55,000 is returned; on an exact minute such as 120,000 the
     * result is a full 60,000, never 0.
     */
    public static long msUntilNextMinute(long ms) {
        return MS_PER_MINUTE - (ms % MS_PER_MINUTE);
    }

    /**
     * Inclusive test: the ranges overlap when range 1 ends at or after range 2 starts and starts
     * at or before range 2 ends, so [10:00, 12:00] and [12:00, 13:00] overlap. A null bound sorts
     * before every date, so a null range1End or range2End fails its check unless the other side is
     * also null.
     */
    public static boolean dateRangesAreOverlapping(@Nullable Date range1Start, @Nullable Date range1End, @Nullable Date range2Start, @Nullable Date range2End) {
        return (nullSafeDateCompare(range1End, range2Start) >= 0) && (nullSafeDateCompare(range1Start, range2End) <= 0);
    }

    /**
     * @deprecated This method is not correctly named. Use {@link #dateRangesAreOverlapping(Date, Date, Date, Date)} instead.
     */
    @Deprecated
    public static boolean dateRangesAreOverlaping(@Nullable Date range1Start, @Nullable Date range1End, @Nullable Date range2Start, @Nullable Date range2End) {
        return dateRangesAreOverlapping(range1Start, range1End, range2Start, range2End);
    }

    /**
     * Orders null before any date. The XOR picks out the one-null case: -1 when date1 is the null,
     * 1 when date2 is. Two nulls give 0, and two dates use Date.compareTo.
     */
    public static int nullSafeDateCompare(@Nullable Date date1, @Nullable Date date2) {
        if (date1 == null ^ date2 == null) {
            return (date1 == null) ? -1 : 1;
        }

        return (date1 == null) ? 0 : date1.compareTo(date2);
    }

    /**
     * Steps forward two days of fixed milliseconds, rewinds to that day's boundary through
     * midnight, and counts whole minutes from date to it. Example: if the boundary is 00:00, a
     * date at 22:30 yields 25.5 hours, which is 1530 minutes.
     */
    public static long minutesUntilTomorrowNight(Date date) {
        Date tomorrowNight = midnight(addDays(date, 2));
        return minutesBetweenDates(date, tomorrowNight);
    }

    /**
     * Converts both dates to moments and leaves week counting entirely to
     * SCRATCHCalendar.weeksBetweenMoments.
     */
    public static int getWeeksBetween(Date begin, Date end) {
        SCRATCHMoment beginMoment = SCRATCHMoment.createInstance(begin.getTime());
        SCRATCHMoment endMoment = SCRATCHMoment.createInstance(end.getTime());
        SCRATCHCalendar calendar = SCRATCHCalendar.createInstance();

        return calendar.weeksBetweenMoments(beginMoment, endMoment);
    }

    /**
     * Both bounds are inclusive, and nullSafeDateCompare orders null before every date.
     */
    public static boolean isDateBetweenInclusive(Date date, Date start, Date end) {
        return nullSafeDateCompare(date, start) >= 0 && nullSafeDateCompare(date, end) <= 0;
    }

    /**
     * Builds a half-open window from range's day boundary. It starts at the boundary plus
     * daysBegin days and ends, exclusively, at the boundary plus daysEnd + 1 days, so the whole
     * last day counts. Example: isToday passes 0 and 0, giving [boundary, boundary + 1 day), and
     * isYesterday passes -1 and -1, giving the day before.
     */
    public static boolean isDateInDayRange(Date range, Date date, long daysBegin, long daysEnd) {
        SCRATCHCalendar calendar = SCRATCHCalendar.createInstance();
        SCRATCHMoment rangeMoment = SCRATCHMoment.createInstance(range.getTime());
        SCRATCHMoment rangeMidnight = calendar.rewindToNearest(SCRATCHCalendar.Unit.DAY, rangeMoment);

        SCRATCHMoment begin = rangeMidnight.addDays(daysBegin);
        SCRATCHMoment end = rangeMidnight.addDays(daysEnd + 1);

        return date.getTime() >= begin.getTimeMillis() && date.getTime() < end.getTimeMillis();
    }

    public static boolean isYesterday(Date range, Date date) {
        return isDateInDayRange(range, date, -1, -1);
    }

    public static boolean isTomorrow(Date range, Date date) {
        return isDateInDayRange(range, date, 1, 1);
    }

    public static boolean isToday(Date range, Date date) {
        return isDateInDayRange(range, date, 0, 0);
    }

    /**
     * Arguments are (date, range), the reverse of isToday and its siblings, which take range
     * first; the calendar's week rule decides.
     */
    public static boolean isThisWeek(Date date, Date range) {
        return SCRATCHCalendar.createInstance().isSameWeek(SCRATCHMoment.createInstance(date.getTime()), SCRATCHMoment.createInstance(range.getTime()));
    }

    public static boolean isInThePast(Date date, Date range) {
        // True when date is strictly before range.
        return date.compareTo(range) < 0;
    }

    /**
     * Returns false if either side is null, including when both are null, unlike
     * nullSafeDateCompare, which treats two nulls as equal.
     */
    public static boolean isSameDay(@Nullable Date left, @Nullable Date right) {
        if (left == null || right == null) {
            return false;
        }

        return SCRATCHCalendar.createInstance().isSameDay(createMomentFromDate(left), createMomentFromDate(right));
    }

    public static boolean isSameWeek(@Nullable Date left, @Nullable Date right) {
        if (left == null || right == null) {
            return false;
        }

        return SCRATCHCalendar.createInstance().isSameWeek(createMomentFromDate(left), createMomentFromDate(right));
    }

    /**
     * An exact minute comes back as the same instance; otherwise the leftover milliseconds are
     * dropped and one minute is added. Example: 90,500 ms has 30,500 over, giving 90,500 - 30,500
     * + 60,000 = 120,000.
     */
    public static Date roundUpToTheNextMinute(Date date) {
        long millisecondsExceedingFullMinutes = date.getTime() % MS_PER_MINUTE;
        if (millisecondsExceedingFullMinutes > 0) {
            date = new Date(date.getTime() - millisecondsExceedingFullMinutes + MS_PER_MINUTE);
        }
        return date;
    }

    /**
     * Returns a new Date with the same millisecond value; null passes through as null.
     */
    public static Date cloneDate(@Nullable Date date) {
        if (date == null) {
            return null;
        }

        return new Date(date.getTime());
    }

    /**
     * The int argument is widened to long before multiplying by MS_PER_DAY, so large counts do not
     * overflow int; the same holds for the int overloads of hours, minutes and seconds.
     */
    public static long days(int days) {
        return days * MS_PER_DAY;
    }

    public static long days(long days) {
        return days * MS_PER_DAY;
    }

    @Deprecated
    public static long daysInMs(long days) {
        return days * MS_PER_DAY;
    }

    /**
     * Multiplies by fixed units, the reverse of the truncating divisions above: 2 days gives 48
     * hours.
     */
    public static long daysToHours(long days) {
        return days * HOURS_PER_DAY;
    }

    public static long daysToMinutes(long days) {
        return days * MINUTES_PER_DAY;
    }

    public static long daysToMs(long days) {
        return days * MS_PER_DAY;
    }

    public static long daysToSeconds(long days) {
        return days * SECONDS_PER_DAY;
    }

    public static long hours(int hours) {
        return hours * MS_PER_HOUR;
    }

    public static long hours(long hours) {
        return hours * MS_PER_HOUR;
    }

    public static long hoursToMinutes(long hours) {
        return hours * MINUTES_PER_HOUR;
    }

    public static long hoursToMs(long hours) {
        return hours * MS_PER_HOUR;
    }

    public static long hoursToSeconds(long hours) {
        return hours * SECONDS_PER_HOUR;
    }


    public static long minutes(int minutes) {
        return minutes * MS_PER_MINUTE;
    }

    public static long minutes(long minutes) {
        return minutes * MS_PER_MINUTE;
    }

    public static long minutesToMs(long minutes) {
        return minutes * MS_PER_MINUTE;
    }

    public static long minutesToSeconds(long minutes) {
        return minutes * SECONDS_PER_MINUTE;
    }

    public static long seconds(int seconds) {
        return seconds * MS_PER_SECOND;
    }

    public static long seconds(long seconds) {
        return seconds * MS_PER_SECOND;
    }

    public static long secondsToMs(long seconds) {
        return seconds * MS_PER_SECOND;
    }
}
