/*
 * Checks DateUtil and DateFormatterImpl against fixed instants in the America/Toronto zone:
 * English and French day suffixes, the Thursday-to-Wednesday period around a Sunday, the days left
 * until a Tuesday across a year end, and a timestamp with seven fraction digits. Every instant is
 * built in UTC by the utc helpers, so each expectation follows from Toronto's offset on that date:
 * UTC−5 on 1 and 2 March and on 31 December 2026, UTC−4 from 8 March.
 */
package com.pelranex.util;

import static org.junit.Assert.assertEquals;

import com.dralanor.scratch.core.event.SCRATCHObservable;
import com.dralanor.scratch.core.event.SCRATCHObservables;
import com.pelranex.context.LanguageProvider;
import com.pelranex.service.LanguageService;
import com.pelranex.service.impl.DateFormatterImpl;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.annotation.Nonnull;

public class DateUtilTest {
    private static final String STORE_ZONE = "America/Toronto";

    /**
     * Each call gets its own DateFormatterImpl over a LanguageService that reports one fixed
     * language, both directly and as an observable holding only that value.
     */
    private static DateFormatterImpl formatter(final String language) {
        return new DateFormatterImpl(new LanguageService() {
            @Override
            public String getLanguage() {
                return language;
            }

            @Nonnull
            @Override
            public SCRATCHObservable<String> getLanguageObservable() {
                return SCRATCHObservables.just(language);
            }
        });
    }

    private static Date utc(int day, int hour) {
        return utc(2026, Calendar.MARCH, day, hour);
    }

    private static Date utc(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Clearing first zeroes the fields not set below, seconds and milliseconds, which the
        // exact Date comparisons in the tests need.
        calendar.clear();
        calendar.set(year, month, day, hour, 0);
        return calendar.getTime();
    }

    @Test
    public void theDayTakesItsEnglishOrFrenchSuffixInTheStoreZone() {
        LanguageProvider english = () -> "en";
        assertEquals("1st", DateUtil.getDayOfMonthWithSuffix(utc(1, 12), english, formatter("en"), STORE_ZONE));
        assertEquals("12th", DateUtil.getDayOfMonthWithSuffix(utc(12, 12), english, formatter("en"), STORE_ZONE));
        assertEquals("22nd", DateUtil.getDayOfMonthWithSuffix(utc(22, 12), english, formatter("en"), STORE_ZONE));
        // 03:00 UTC on the 2nd is still the evening of the 1st in Toronto.
        assertEquals("1st", DateUtil.getDayOfMonthWithSuffix(utc(2, 3), english, formatter("en"), STORE_ZONE));

        LanguageProvider french = () -> "fr";
        // In French only the first takes a suffix: the 3rd comes back as the bare number.
        assertEquals("1er", DateUtil.getDayOfMonthWithSuffix(utc(1, 12), french, formatter("fr"), STORE_ZONE));
        assertEquals("3", DateUtil.getDayOfMonthWithSuffix(utc(3, 12), french, formatter("fr"), STORE_ZONE));
    }

    @Test
    public void aSundayIsInThePeriodFromTheThursdayBeforeAlsoWhereWeeksStartOnMonday() {
        Locale saved = Locale.getDefault();
        // Under the French locale Calendar's default week starts on Monday, so this checks that
        // the Thursday-based period does not move with the locale; the finally block restores the
        // old default for the other tests.
        Locale.setDefault(Locale.FRANCE);
        try {
            // Sunday 15 March 2026, 08:00 in Toronto: its period runs from Thursday the 12th to
            // Wednesday the 18th.
            Date sunday = utc(15, 12);
            // The start keeps the Sunday's time of day, 12:00 UTC, moved back to Thursday the
            // 12th. The end is 04:00 UTC on the 19th, which is Toronto midnight, less one second,
            // so 23:59:59 on Wednesday the 18th.
            assertEquals(utc(12, 12), DateUtil.getPeriodStartDate(sunday, STORE_ZONE));
            assertEquals(utc(19, 4).getTime() - 1000, DateUtil.getPeriodEndDate(sunday, STORE_ZONE).getTime());
            // A week after it, the next period starts on Thursday the 19th at midnight.
            assertEquals(utc(19, 4), DateUtil.getNextPeriodStartDateAtMidnight(() -> sunday, STORE_ZONE));
        } finally {
            Locale.setDefault(saved);
        }
    }

    /**
     * 17:00 UTC on the 31st is noon in Toronto on the same day, and Tuesday 5 January is five days
     * on, so the count has to carry over into the next year.
     */
    @Test
    public void theDaysUntilTuesdayAreCountedAcrossTheYearEnd() {
        // Thursday 31 December 2026 in Toronto: the next Tuesday is 5 January 2027.
        assertEquals(5, DateUtil.getDaysUntilDay(() -> utc(2026, Calendar.DECEMBER, 31, 17), STORE_ZONE, Calendar.TUESDAY));
    }

    /**
     * Read as milliseconds the digits would add 5,000,000 ms, about 83 minutes; the expected value
     * adds only 500.
     */
    @Test
    public void aSevenDigitFractionIsReadAsPartOfASecond() {
        // Server timestamps carry seven fraction digits: ".5000000" is half a second.
        assertEquals(utc(1, 12).getTime() + 500, formatter("en").parseDate("2026-03-01T12:00:00.5000000Z").getTime());
    }
}
