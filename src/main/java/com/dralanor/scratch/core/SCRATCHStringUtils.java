package com.dralanor.scratch.core;

import java.util.Collection;

public class SCRATCHStringUtils {
    public static boolean isNotEmpty(String value) {
        return !isNullOrEmpty(value);
    }

    public static boolean isNullOrEmpty(String value) {
        // Only null and zero length count; a string of spaces is not empty here, unlike isBlank.
        return value == null || value.length() == 0;
    }

    public static String join(Collection<?> source, String separator) {
        // A null collection gives null, while an empty one gives an empty string.
        if (source == null) {
            return null;
        }

        StringBuilder builder = new StringBuilder();
        int index = 0;
        for(Object object : source) {
            index++;

            if (index > 1) {
                builder.append(separator);
            }
            // Null elements add nothing but still get a separator, so [a, null, b] with "," gives
            // "a,,b".
            if (object != null) {
                builder.append(object.toString());
            }
        }

        return builder.toString();
    }

    public static String defaultString(String source) {
        return defaultString(source, "");
    }

    public static String defaultString(String source, String defaultValue) {
        // An empty source is replaced as well, not only a null one.
        if (SCRATCHStringUtils.isNullOrEmpty(source)) {
            return defaultValue;
        } else {
            return source;
        }
    }

    /**
     * Returns the first non null or empty string from the list of given strings
     *
     * @param strings
     * @return The first non null or empty string from the list or null when the input is null or not containing any non null or empty strings.
     */
    public static String firstNonNullOrEmpty(String... strings) {
        if (strings == null) {
            return null;
        }

        for (String string : strings) {
            if (!isNullOrEmpty(string)) {
                return string;
            }
        }

        return null;
    }

    /**
     * Truncates the string to the given length, appending the ellipsis when truncated.
     *
     * @param source
     * @param maxLength          The maximum length of the string including the length of the ellipsis. No truncate is done if value is < 0
     * @param ellipsis
     * @return The truncated string
     */
    public static String truncate(String source, int maxLength, String ellipsis) {
        // The ellipsis is checked before the source, so a bad ellipsis throws even for a null or
        // empty source.
        if (ellipsis == null) {
            throw new IllegalArgumentException("ellipsis cannot be null");
        }
        int ellipsisLength = ellipsis.length();
        if (maxLength >= 0 && ellipsisLength > maxLength) {
            throw new IllegalArgumentException("ellipsis length cannot be larger than maxLength");
        }

        // Null and empty sources come back unchanged.
        if (SCRATCHStringUtils.isNullOrEmpty(source)) {
            return source;
        }

        int sourceLength = source.length();
        if (maxLength >= 0 && sourceLength > maxLength) {
            // The result is maxLength long including the ellipsis: "abcdefgh" with 5 and "..."
            // gives "ab...".
            return source.substring(0, Math.min(sourceLength - ellipsisLength, maxLength - ellipsisLength)) + ellipsis;
        } else {
            return source;
        }
    }

    /**
     * nth counts from zero: nth 0 gives the first index of c, nth 1 the second; -1 when there are
     * fewer matches. A negative nth acts like 0.
     */
    public static int nthOccurrence(String source, char c, int nth) {
        int pos = source.indexOf(c, 0);
        while (nth-- > 0 && pos != -1) {
            pos = source.indexOf(c, pos+1);
        }
        return pos;
    }

    public static String capitalize(String str) {
        if (str == null) {
            return str;
        }

        int length = str.length();
        if (length == 0) {
            return str;
        }
        char firstChar = str.charAt(0);
        char newChar = Character.toUpperCase(firstChar);
        // When the first character has no upper case form, the same instance is returned without
        // copying.
        if (firstChar == newChar) {
            return str;
        }
        char[] newChars = new char[length];
        newChars[0] = newChar;
        str.getChars(1,length,newChars,1);
        return String.valueOf(newChars);
    }

    public static String uncapitalize(String str) {
        if (str == null) {
            return str;
        }

        int length = str.length();
        if (length == 0) {
            return str;
        }
        char firstChar = str.charAt(0);
        char newChar = Character.toLowerCase(firstChar);
        // When the first character has no lower case form, the same instance is returned without
        // copying.
        if (firstChar == newChar) {
            return str;
        }
        char[] newChars = new char[length];
        newChars[0] = newChar;
        str.getChars(1,length,newChars,1);
        return String.valueOf(newChars);
    }

    public static boolean isBlank(String source) {
        return (source == null || source.trim().isEmpty());
    }

    public static boolean isNotBlank(String source) {
        return !isBlank(source);
    }

    public static int countOccurenceInString(String occurrence, String string) {
        // The result is the number of characters removed, not the number of matches: "ab" in
        // "abab" gives 4. An empty occurrence gives 0.
        return (string.length() - string.replace(occurrence, "").length());
    }

    /**
     * Repeats a String {@code repeat} times to form a new String.
     *
     * @param str  the String to repeat, must not be null
     * @param repeat  number of times to repeat str, must not be negative
     * @return a new String consisting of the original String repeated
     */
    public static String repeat(String str, int repeat) {
        // A negative count throws through Validate, so the exception preprocessor also applies
        // here.
        Validate.isTrue(repeat >= 0);
        // The capacity is sized up front; a product beyond int range overflows and can make this
        // throw.
        StringBuilder buf = new StringBuilder(str.length() * repeat);
        while (--repeat >= 0) {
            buf.append(str);
        }
        return buf.toString();
    }

}
