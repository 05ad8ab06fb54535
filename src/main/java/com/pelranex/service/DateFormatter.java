/*
 * Parses and formats Date values, with overloads for a default format, an explicit format, GMT and
 * an explicit time zone; only parseGMTDate declares that it may return null.
 */
package com.pelranex.service;

import java.util.Date;
import java.util.TimeZone;

import javax.annotation.Nullable;

public interface DateFormatter {

    Date parseDate(String input);

    Date parseDate(String input, String format);

    @Nullable
    Date parseGMTDate(String input, String format);

    Date parseTime(String input, String format);

   String formatDate( Date date);

    String formatDate(Date date, String format);

    String formatGMTDate(Date date, String format);

    String formatDate(Date date, String format, TimeZone timeZone);
}
