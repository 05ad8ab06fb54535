package com.pelranex.util;

import com.annimon.stream.Stream;
import com.dralanor.scratch.core.date.SCRATCHDateProvider;
import com.pelranex.context.LanguageProvider;
import com.pelranex.domain.mealplanner.MealPlannerPeriodCore;
import com.pelranex.service.DateFormatter;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

public class DateUtil {
    /**
     * Reads the current instant from the provider so tests can fix "now", then snaps it to the
     * start of its period in the given zone.
     */
    public static Date getCurrentPeriodStartDate(@Nonnull SCRATCHDateProvider dateProvider, String timeZone) {
        final Date currentDate = dateProvider.now();
        return DateUtil.getPeriodStartDate(currentDate, timeZone);
    }

    /**
     * Same as the start variant, but snaps "now" to the end of its period.
     */
    public static Date getCurrentPeriodEndDate(@Nonnull SCRATCHDateProvider dateProvider, String timeZone) {
        final Date currentDate = dateProvider.now();
        return DateUtil.getPeriodEndDate(currentDate, timeZone);
    }

    public static Date getPreviewPeriodStartDate(@Nonnull SCRATCHDateProvider dateProvider, String timeZone) {
        return getPeriodStartDateForPeriod(MealPlannerPeriodCore.PREVIEW, dateProvider, timeZone);
    }

    public static Date getNextPeriodStartDate(@Nonnull SCRATCHDateProvider dateProvider, String timeZone) {
        return getPeriodStartDateForPeriod(MealPlannerPeriodCore.NEXT, dateProvider, timeZone);
    }

    public static Date getPastPeriodStartDate(@Nonnull SCRATCHDateProvider dateProvider, String timeZone) {
        return getPeriodStartDateForPeriod(MealPlannerPeriodCore.PAST, dateProvider, timeZone);
    }

    /**
     * The week is added in the device's default zone before the store zone is applied. Result
     * example: any day of next week becomes that period's Thursday at 00:00.
     */
    public static Date getNextPeriodStartDateAtMidnight(@Nonnull SCRATCHDateProvider dateProvider, String timeZone) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateProvider.now());
        calendar.add(Calendar.WEEK_OF_YEAR, 1);
        return getPeriodStartDateAtMidnight(calendar.getTime(), timeZone);
    }

    /**
     * Moves "now" one week ahead, then snaps to that period's Wednesday 23:59:59.000.
     */
    public static Date getNextPeriodEndDate(@Nonnull SCRATCHDateProvider dateProvider, String timeZone) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateProvider.now());
        calendar.add(Calendar.WEEK_OF_YEAR, 1);
        return getPeriodEndDate(calendar.getTime(), timeZone);
    }

    /**
     * Calculates the start date for a period depending on the received date.
     * A period starts on Thursday at 8 A.M. and ends on the following Wednesday.
     * @param date The date received
     * @param timeZone The time zone ID used for the calculation
     * @return The passed date, normalized to the beginning of its period (Thursday 8 am)
     */
    public static Date getPeriodStartDate(Date date, String timeZone) {
        // 1. Get the Thursday of the week the received date is in
        Calendar calendar = Calendar.getInstance();
        // The instant is set first and the zone second. The Calendar keeps the instant and
        // recomputes its fields, so the day of week below is the one in the store zone.
        calendar.setTime(date);
        calendar.setTimeZone(TimeZone.getTimeZone(timeZone));
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // 5 is Calendar.THURSDAY. The move stays inside the current week, which starts on Sunday.
        calendar.set(Calendar.DAY_OF_WEEK, 5);
        // 2. If the received date is Sunday to Wednesday,
        // its period started on the Thursday of the previous week
        if(dayOfWeek <= 4) {
            // Example: for a Tuesday, the same-week Thursday is two days later, so go back one
            // week to the Thursday before.
            calendar.add(Calendar.WEEK_OF_YEAR, -1);
        }
        // 3. Set hour/time to 08:00:00.000
        calendar.set(Calendar.HOUR, 8);
        // HOUR is the 12-hour field, so AM_PM must also be set to get 08:00 and not 20:00.
        calendar.set(Calendar.AM_PM, Calendar.AM);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Calculates the end date for a period depending on the received date.
     * A period ends on Wednesday at 11:59:59.000 p.m.
     * @param date The date received
     * @param timeZone The time zone ID used for the calculation
     * @return The passed date, normalized to the end of its period (Wednesday 11:59:59.000 p.m.)
     */
    public static Date getPeriodEndDate(Date date, String timeZone) {
        // 1. Get the Wednesday of the week the received date is in
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.setTimeZone(TimeZone.getTimeZone(timeZone));
        calendar.setFirstDayOfWeek(Calendar.SUNDAY);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // 4 is Calendar.WEDNESDAY. The same week rule applies as in getPeriodStartDate.
        calendar.set(Calendar.DAY_OF_WEEK, 4);
        // 2. If the received date is Thursday to Saturday,
        // its period ends on the Wednesday of the next week
        if(dayOfWeek > 4) {
            calendar.add(Calendar.WEEK_OF_YEAR, 1);
        }
        // 3. Set hour/time to 23:59:59.000
        calendar.set(Calendar.HOUR, 11);
        // HOUR 11 with PM gives 23:00. Milliseconds are 0, so the last second of the day is not
        // included.
        calendar.set(Calendar.AM_PM, Calendar.PM);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static String getLocalizedSimpleFormat(LanguageProvider languageProvider) {
        // Only "fr" gets day-first order; every other language gets month-first.
        return "fr".equals(languageProvider.getLanguage()) ? "dd/MM/yy" : "MM/dd/yy";
    }

    public static String getLocalizedOrderFormat(LanguageProvider languageProvider) {
        return "fr".equals(languageProvider.getLanguage()) ? "d MMMM yyyy" : "MMMM, d yyyy";
    }

    public static String getDayOfMonthWithSuffix(Date date, LanguageProvider languageProvider, DateFormatter dateFormatter, String timeZone) {
        // The day number is read in the store zone, so it can differ from the device's local day.
        int day = Integer.parseInt(dateFormatter.formatDate(date, "d", TimeZone.getTimeZone(timeZone)));
        if ("fr".equals(languageProvider.getLanguage())) {
            if (day == 1) {
                // French uses a suffix only for the 1st ("1er"); all other days are bare numbers.
                return day + "er";
            } else {
                return day + "";
            }
        } else {
            // 11, 12 and 13 take "th" even though they end in 1, 2 or 3. Example: 12 gives "12th",
            // 22 gives "22nd".
            if (day >= 11 && day <= 13) {
                return day + "th";
            }
            switch (day % 10) {
                case 1:
                    return day + "st";
                case 2:
                    return day + "nd";
                case 3:
                    return day + "rd";
                default:
                    return day + "th";
            }
        }
    }

    public static String getMonthName(Date date, DateFormatter dateFormatter, String timeZone) {
        return dateFormatter.formatDate(date, "MMM", TimeZone.getTimeZone(timeZone));
    }

    public static String getDayAndMonth(Date date, LanguageProvider languageProvider, DateFormatter dateFormatter, String timeZone) {
        String day = getDayOfMonthWithSuffix(date, languageProvider, dateFormatter, timeZone);
        String month = getMonthName(date, dateFormatter, timeZone);

        if ("fr".equals(languageProvider.getLanguage())) {
            return day + " " + month;
        }
        return month + " " + day;
    }

    /**
     * day uses Calendar constants (1 = Sunday to 7 = Saturday). Returns 0 when day is today.
     * Example: on Wednesday asking for Tuesday gives 6.
     */
    public static int getDaysUntilDay(@Nonnull SCRATCHDateProvider dateProvider, String timeZone, Integer day) {
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.setTime(dateProvider.now());
        currentCalendar.setTimeZone(TimeZone.getTimeZone(timeZone));
        Calendar nextFlyerDateCalendar = Calendar.getInstance();
        nextFlyerDateCalendar.setTime(dateProvider.now());
        nextFlyerDateCalendar.setTimeZone(TimeZone.getTimeZone(timeZone));

        nextFlyerDateCalendar.set(Calendar.DAY_OF_WEEK, day);

        // if on wednesday we set tuesday, we need to go +1 week forwards
        if(nextFlyerDateCalendar.before(currentCalendar)) {
            nextFlyerDateCalendar.add(Calendar.WEEK_OF_YEAR, 1);
        }
        return (int) Math.round((double) (nextFlyerDateCalendar.getTimeInMillis() - currentCalendar.getTimeInMillis()) / TimeUnit.DAYS.toMillis(1));
    }

    /**
     * Return true if provided <timeZone> now is a Tuesday.
     *
     * @param dateProvider Used to get current date.
     * @param timeZone The store's time zone.
     * @return true if <timeZone> now is a Tuesday.
     */
    public static boolean isTuesday(@Nonnull SCRATCHDateProvider dateProvider, @Nonnull String timeZone) {
        return isOneOfWeekDays(dateProvider, timeZone, Collections.singletonList(Calendar.TUESDAY));
    }

    /**
     * Return true if provided <timeZone> now is a Tuesday or a Wednesday.
     *
     * @param dateProvider Used to get current date.
     * @param timeZone The store's time zone.
     * @return true if <timeZone> now is a Tuesday or a Wednesday.
     */
    public static boolean isTuesdayOrWednesday(@Nonnull SCRATCHDateProvider dateProvider, @Nonnull String timeZone) {
        return isOneOfWeekDays(dateProvider, timeZone, Arrays.asList(Calendar.TUESDAY, Calendar.WEDNESDAY));
    }

    private static boolean isOneOfWeekDays(@Nonnull SCRATCHDateProvider dateProvider, @Nonnull String timeZone, List<Integer> weekDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateProvider.now());
        calendar.setTimeZone(TimeZone.getTimeZone(timeZone));
        // The day of week is read after the zone is set, so it is the store's local weekday.
        return Stream.of(weekDays).anyMatch(day -> calendar.get(Calendar.DAY_OF_WEEK) == day);
    }

    public static boolean isDateInDateSelectionPeriod(Date date) {
        return isDateInMultiFlyerPeriod(date);
    }

    public static String getDateWithParsableTimeZone(String dateWithUnparsableTimeZone){
        // Example: "…T10:00:00-05:00" becomes "…T10:00:00-0500". Only the part after the first "-"
        // following "T" is changed; input without "T", or with a "+" offset, comes back unchanged.
        String[] splitTZ = dateWithUnparsableTimeZone.split("T");
        if (splitTZ.length > 1){
            String[] splitEndTZ = splitTZ[1].split("-");
            if(splitEndTZ.length > 1){
                String timeZone = splitEndTZ[1].replace(":", "");
                return splitTZ[0] + "T" + splitEndTZ[0] + "-" + timeZone;
            }
        }
        return dateWithUnparsableTimeZone;
    }

    /**
     * Return the provided date if it's not in the past, else return now with the minutes/seconds set to 00.
     *
     * @param date to compare
     * @param dateProvider to get real date based on dependency injection
     */
    public static Date getDateOrNow(@Nonnull Date date, @Nonnull SCRATCHDateProvider dateProvider) {
        Date now = dateProvider.now();

        // A date equal to now is kept. Only a strictly earlier date is replaced.
        if(date.compareTo(now) < 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(now);
            // This truncates to the start of the current hour in the device's default zone.
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            date = calendar.getTime();
        }

        return date;
    }

    /**
     * The multi-flyer period is Tuesday and Wednesday.
     *
     * @param date to check.
     * @return true if date falls on a Tuesday or a Wednesday.
     */
    private static boolean isDateInMultiFlyerPeriod(Date date) {
        Calendar calendar = Calendar.getInstance();
        // No zone is set, so the weekday is taken in the device's default zone.
        calendar.setTime(date);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        return dayOfWeek == Calendar.TUESDAY || dayOfWeek == Calendar.WEDNESDAY;
    }

    /**
     * The same steps as getPeriodStartDate, but the time is set to 00:00 instead of 08:00.
     */
    private static Date getPeriodStartDateAtMidnight(Date date, String timeZone) {
            // 1. Get the Thursday of the week the received date is in
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.setTimeZone(TimeZone.getTimeZone(timeZone));
            calendar.setFirstDayOfWeek(Calendar.SUNDAY);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            calendar.set(Calendar.DAY_OF_WEEK, 5);
            // 2. If the received date is Sunday to Wednesday,
            // its period started on the Thursday of the previous week
            if(dayOfWeek <= 4) {
                calendar.add(Calendar.WEEK_OF_YEAR, -1);
            }
            // 3. Set hour/time to 00:00:00.000
            calendar.set(Calendar.HOUR, 0);
            calendar.set(Calendar.AM_PM, Calendar.AM);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTime();
        }

    public static Date getPeriodStartDateForPeriod(MealPlannerPeriodCore mealPlannerPeriod,
                                                   @Nonnull SCRATCHDateProvider dateProvider, String timeZone) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateProvider.now());
        // CURRENT, and any other value, falls to default and is not shifted.
        switch(mealPlannerPeriod) {
            case PREVIEW:
                // Weeks are added to the raw instant before normalizing. Example: PREVIEW gives
                // the period two weeks after the current one.
                calendar.add(Calendar.WEEK_OF_YEAR, 2);
                break;
            case NEXT:
                calendar.add(Calendar.WEEK_OF_YEAR, 1);
                break;
            case PAST:
                calendar.add(Calendar.WEEK_OF_YEAR, -1);
                break;
            default:
                break;
        }

        return getPeriodStartDate(calendar.getTime(), timeZone);
    }

    public static double getTimeZoneOffset(@Nonnull String timeZone) {
        TimeZone tz = TimeZone.getTimeZone(timeZone);
        // This is the raw offset in milliseconds and ignores daylight saving. An unknown ID
        // resolves to GMT, so it yields 0.
        return tz.getRawOffset();
    }
}
