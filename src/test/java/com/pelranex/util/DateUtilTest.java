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
import java.util.TimeZone;

import javax.annotation.Nonnull;

public class DateUtilTest {
    private static final String STORE_ZONE = "America/Toronto";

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
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(2026, Calendar.MARCH, day, hour, 0);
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
        assertEquals("1er", DateUtil.getDayOfMonthWithSuffix(utc(1, 12), french, formatter("fr"), STORE_ZONE));
        assertEquals("3", DateUtil.getDayOfMonthWithSuffix(utc(3, 12), french, formatter("fr"), STORE_ZONE));
    }

    @Test
    public void aSevenDigitFractionIsReadAsPartOfASecond() {
        // Server timestamps carry seven fraction digits: ".5000000" is half a second.
        assertEquals(utc(1, 12).getTime() + 500, formatter("en").parseDate("2026-03-01T12:00:00.5000000Z").getTime());
    }
}
