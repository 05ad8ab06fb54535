/*
 * Builds SCRATCHDateFormatter instances, each wrapping its own SimpleDateFormat set to the RFC
 * 1123 pattern.
 */
package com.dralanor.scratch.java.date.impl;

import com.dralanor.scratch.core.date.SCRATCHDateFormatter;
import com.dralanor.scratch.core.date.SCRATCHDateFormatterFactory;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date formatters on java.text.SimpleDateFormat.
 */
public class SCRATCHDateFormatterFactoryImpl implements SCRATCHDateFormatterFactory {
    private static final String RFC1123_PATTERN = "EEE, dd MMM yyyy HH:mm:ss zzz";

    @Override
    public SCRATCHDateFormatter createRFC1123DateFormatter(Locale locale) {
        // Day and month names come from the locale, so HTTP headers need an English one. The zone
        // is the JVM default until setTimezone is called.
        return new Formatter(new SimpleDateFormat(RFC1123_PATTERN, locale));
    }

    private static class Formatter implements SCRATCHDateFormatter {
        /**
         * One SimpleDateFormat per formatter, and it is not thread-safe, so a formatter shared
         * between threads needs outside locking.
         */
        private final SimpleDateFormat format;

        Formatter(SimpleDateFormat format) {
            this.format = format;
        }

        @Override
        public void setTimezone(TimeZone timeZone) {
            format.setTimeZone(timeZone);
        }

        @Override
        public String format(Date date) {
            return format.format(date);
        }
    }
}
