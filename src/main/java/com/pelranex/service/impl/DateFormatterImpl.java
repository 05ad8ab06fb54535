package com.pelranex.service.impl;

import com.dralanor.scratch.core.logging.SCRATCHLogger;
import com.pelranex.service.DateFormatter;
import com.pelranex.service.LanguageService;
import com.pelranex.util.LocaleUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Date formatting and parsing in the current language's locale. A new SimpleDateFormat is built
 * per call, so no formatter instance is ever shared between threads.
 */
public class DateFormatterImpl implements DateFormatter {

    private static final String TAG = DateFormatterImpl.class.getName();

    private final LanguageService languageService;


    public DateFormatterImpl(@Nonnull
                             LanguageService languageService) {
        this.languageService = languageService;
    }


    @Override
    public String formatDate(Date date) {
        // A null date yields null rather than an exception.
        if (date == null) {
            return null;
        }

        // Creating a new date formatter for every date formatting operation isn't very efficient, perhaps a caching
        // service to retrieve an existing one from a hashmap using pattern as key would be worth looking at.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'0000'Z", getLocale());

        return sdf.format(date);
    }

    /**
     * Formats a Date to pattern, using the stored language as current for locale.
     */
    @Override
    public String formatDate(Date date, String pattern) {
        // Uses the JVM default time zone, unlike the timezone and GMT variants below.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, getLocale());
        return sdf.format(date);
    }

    @Override
    public String formatDate(Date date, String pattern, TimeZone timezone) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, getLocale());
        sdf.setTimeZone(timezone);
        return sdf.format(date);
    }

    /**
     * Formats a Date to pattern with GMT timezone in mind, using the stored language as current for locale.
     *
     * @see #formatDate(java.util.Date, String)
     */
    @Override
    public String formatGMTDate(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, getLocale());
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        return sdf.format(date);
    }

    /**
     * Parses the same fixed pattern that the single-argument formatDate writes.
     */
    @Override
    public Date parseDate(String date) {
        if (date == null) {
            return null;
        }

        // Creating a new date formatter for every date formatting operation isn't very efficient, perhaps a caching
        // service to retrieve an existing one from a hashmap using pattern as key would be worth looking at.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", getLocale());
        return doParse(date.replaceFirst("\\.(\\d+)", ".$1000").replaceFirst("\\.(\\d{3})\\d*", ".$1"), sdf);
    }

    /**
     * Parse a Date with pattern, using the stored language as current for locale.
     */
    @Override
    public Date parseDate(String date, String pattern) {
        // A null date or pattern yields null.
        if (date != null && pattern != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, getLocale());
            return doParse(date, sdf);
        }
        return null;
    }

    /**
     * Parses a Date with pattern with GMT timezone in mind, using the stored language as current for locale.
     *
     * @see #parseDate(String, String)
     */
    @Nullable
    @Override
    public Date parseGMTDate(String date, String pattern) {
        if (date != null && pattern != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, getLocale());
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            return doParse(date, sdf);
        }
        return null;
    }

    /**
     * @see #parseDate(String , String )
     */
    @Override
    public Date parseTime(String time, String pattern) {
        // Identical to parseDate with a pattern; time-only patterns fall back to the pattern's
        // default date fields.
        return parseDate(time, pattern);
    }

    @Nullable
    private Date doParse(String dateString, SimpleDateFormat dateFormat) {
        try {
            // A literal "Z" suffix is rewritten as an offset, for example
            // "2020-01-01T00:00:00.0000000Z" becomes "...+0000", so the Z pattern letter can read
            // it. Every "Z" in the string is replaced, not only a trailing one.
            return dateFormat.parse(dateString.replace("Z", "+0000"));
        } catch (ParseException e) {
            SCRATCHLogger.d(TAG, "Unable to parse date " + dateString);
            return null;
        }
    }

    private Locale getLocale() {
        return LocaleUtil.getLocale(languageService.getLanguage());
    }

}
