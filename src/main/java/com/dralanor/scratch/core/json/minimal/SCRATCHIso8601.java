package com.dralanor.scratch.core.json.minimal;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Iso 8601 representation
 */
public class SCRATCHIso8601 {

    public static final String ISO_8601_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    public static final String ISO_8601_FORMAT_WITHOUT_MILLIS = "yyyy-MM-dd'T'HH:mm:ssZ";
    public static final TimeZone ZULU = TimeZone.getTimeZone("Zulu");

    /**
     * The kept prefix is the format length minus its quote and 'Z' characters. The format without
     * millis gives 22 - 3 = 19 characters, and the one with millis gives 26 - 3 = 23. The value
     * must be at least that long, or substring throws.
     */
    private static Calendar toCalendar(String value, TimeZone tz, String format) {
        int charToIgnoreCount = charToIgnoreCount(format);
        // A 'Z' is appended so that the length check in parse can tell 19 digits (20 characters
        // with the 'Z') from 23 (24 characters with the 'Z').
        String utcWithoutMilliseconds = value.substring(0, format.length() - charToIgnoreCount) + "Z";

        return parse(utcWithoutMilliseconds, tz);
    }

    /**
     * Parse the given date/time, in the form yyyy-MM-dd'T'HH:mm:ss, into a Calendar
     * value in the given time zone. Any time zone designator in the string is ignored.
     *
     * @param value        The date/time string.
     * @param defaultTzone The TimeZone of the returned Calendar.
     * @return A Calendar object set to the date and time in the given time
     *         zone.
     */
    public static Calendar toCalendar(String value, TimeZone defaultTzone) {
        // With this format, only the seconds part is kept, so milliseconds always come out as 0.
        return toCalendar(value, defaultTzone, ISO_8601_FORMAT_WITHOUT_MILLIS);
    }

    /**
     * Reads fixed positions, so the date must be zero padded as yyyy-MM-ddTHH:mm:ss, optionally
     * followed by .SSS. A non-numeric field throws NumberFormatException.
     */
    private static Calendar parse(String date, TimeZone timeZone) {
        int year = Integer.valueOf(date.substring(0, 4));

        // Calendar: Month is between 0 and 11
        int month = Integer.valueOf(date.substring(5, 7)) - 1;
        int day = Integer.valueOf(date.substring(8, 10));
        int hour = Integer.valueOf(date.substring(11, 13));
        int minute = Integer.valueOf(date.substring(14, 16));
        int seconds = Integer.valueOf(date.substring(17, 19));

        // The fields are read as wall time in the given zone; no offset in the string is applied.
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.set(year, month, day, hour, minute, seconds);
        // Trash milliseconds, they are lost information
        calendar.set(Calendar.MILLISECOND, 0);
        // Set milliseconds if any are present
        calendar.set(Calendar.MILLISECOND, date.length() > 20 ? Integer.valueOf(date.substring(20, 23)) : 0);

        return calendar;
    }

    /**
     * Counts the literal quote characters and the 'Z' zone letter, none of which appear in the
     * parsed value.
     */
    private static int charToIgnoreCount(String format) {
        int count = 0;
        for (int i = 0; i < format.length(); i++) {
            if (format.charAt(i) == '\'' || format.charAt(i) == 'Z') {
                count++;
            }
        }
        return count;
    }

    /**
     * Parse the given date/time into a Calendar value in the UTC time zone (Z).
     *
     * @param value The date/time string.
     * @return A Calendar object set to the date and time in the Zulu time zone.
     */
    public static Calendar toCalendar(String value) {
        return toCalendar(value, ZULU);
    }

    /**
     * The format only decides how many leading characters are read; its letters are never
     * interpreted.
     */
    public static Calendar toCalendar(String value, String format) {
        return toCalendar(value, ZULU, format);
    }

    /**
     * Returns the string representation of this Date in the canonical Zulu form.
     *
     * @param timestamp The Date to be represented as an ISO-8601 string.
     * @return A String containing the date in ISO-8601 format.
     */
    public static String toString(Date timestamp) {
        // A null Date gives a null string instead of throwing.
        if (timestamp == null) {
            return null;
        }

        return toString(timestamp, ZULU)
                .replaceAll("(-|\\+)[0-9]{4}", "Z");
    }

    /**
     * The zone is set after setTime, so the instant stays the same and only the displayed fields
     * move into the given zone.
     */
    private static String toString(Date timestamp, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(timestamp);
        calendar.setTimeZone(timeZone);

        // Typical output is 24 characters, for example 2020-01-05T09:03:07.004Z.
        StringBuilder sb = new StringBuilder(24);
        sb.append(calendar.get(Calendar.YEAR));
        sb.append("-");
        appendNumber(sb, 2, calendar.get(Calendar.MONTH) + 1);
        sb.append("-");
        appendNumber(sb, 2, calendar.get(Calendar.DAY_OF_MONTH));
        sb.append("T");
        appendNumber(sb, 2, calendar.get(Calendar.HOUR_OF_DAY));
        sb.append(":");
        appendNumber(sb, 2, calendar.get(Calendar.MINUTE));
        sb.append(":");
        appendNumber(sb, 2, calendar.get(Calendar.SECOND));
        sb.append(".");
        appendNumber(sb, 3, calendar.get(Calendar.MILLISECOND));
        sb.append("Z");
        return sb.toString();
    }

    /**
     * Left-pads with zeros up to the minimum width; for example, 7 with width 3 gives "007".
     * Longer numbers are kept whole.
     */
    private static void appendNumber(StringBuilder sb, int minimumIntegerDigits, int number) {
        String numberString = Integer.valueOf(number).toString();
        for (int extraZeros = minimumIntegerDigits - numberString.length(); extraZeros > 0; extraZeros--) {
            sb.append("0");
        }

        sb.append(numberString);
    }
}
