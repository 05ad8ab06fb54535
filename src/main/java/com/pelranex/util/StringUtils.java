/*
 * Static string helpers with no shared state. The phone, postal code and e-mail checks trim first
 * and return false for null. The two HTML helpers share one tag pattern, and the other helpers
 * turn null into null.
 */
package com.pelranex.util;

import java.util.regex.Pattern;

import javax.annotation.Nullable;

/**
 * Text checks and clean-ups of the app (phone numbers, postal codes, e-mails, HTML in recipe text).
 */
public final class StringUtils {
    /**
     * Inclusive bounds on the number of digits left after stripping.
     */
    private static final int MIN_PHONE_NUMBER_DIGITS_COUNT = 10;
    private static final int MAX_PHONE_NUMBER_DIGITS_COUNT = 18;

    /**
     * Letter, digit, letter, an optional space or hyphen, then digit, letter, digit. "h2x-1y4"
     * matches; "H2X  1Y4", with two spaces, does not.
     */
    private static final Pattern POSTAL_CODE_PATTERN = Pattern.compile("^[A-Za-z]\\d[A-Za-z][ -]?\\d[A-Za-z]\\d$");
    private static final Pattern EMAIL_PATTERN = Pattern.compile("^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9.\\-]+\\.[A-Za-z]{2,}$");
    /**
     * Any "<", then one or more characters other than ">", then ">". "a <b> c" matches and "<>"
     * does not; "x < y > z" also counts as a tag.
     */
    private static final Pattern HTML_TAG_PATTERN = Pattern.compile("<[^>]+>");

    private StringUtils() {
    }

    /**
     * True for a string made of digits only; false for null or empty.
     */
    public static boolean isNumeric(@Nullable String value) {
        if (value == null || value.isEmpty()) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            // Character.isDigit accepts the digits of every script, not only 0 to 9.
            if (!Character.isDigit(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * A phone number the commerce server accepts: once "(", ")", "-", spaces and "ext:" are
     * removed, 10 to 18 digits (area code + number, then an optional extension).
     */
    public static boolean isValidOrckestraPhoneNumber(@Nullable String phoneNumber) {
        if (phoneNumber == null) {
            return false;
        }
        // The number is trimmed, then stripped by PhoneNumberUtil; isNumeric then rejects any
        // letter left and an empty result.
        String digits = PhoneNumberUtil.stripNonNumberChars(phoneNumber.trim());
        return isNumeric(digits)
                && digits.length() >= MIN_PHONE_NUMBER_DIGITS_COUNT
                && digits.length() <= MAX_PHONE_NUMBER_DIGITS_COUNT;
    }

    /**
     * A Canadian postal code, "A1A 1A1" or "A1A1A1", in any case.
     */
    public static boolean isValidPostalCode(@Nullable String postalCode) {
        return postalCode != null && POSTAL_CODE_PATTERN.matcher(postalCode.trim()).matches();
    }

    public static boolean isEmailValid(@Nullable String email) {
        return email != null && EMAIL_PATTERN.matcher(email.trim()).matches();
    }

    public static boolean hasHtmlTags(@Nullable String text) {
        return text != null && HTML_TAG_PATTERN.matcher(text).find();
    }

    /**
     * Removes every tag and trims; a blank or null text gives "".
     */
    public static String stripHtmlTags(@Nullable String text) {
        if (text == null || text.trim().isEmpty()) {
            return "";
        }
        // "<b>Mix</b> well " gives "Mix well"; entities such as &amp; stay as they are.
        return HTML_TAG_PATTERN.matcher(text).replaceAll("").trim();
    }

    @Nullable
    public static String safeTrim(@Nullable String text) {
        return text == null ? null : text.trim();
    }

    /**
     * Upper-cases the first letter of each word ("monday morning" gives "Monday Morning").
     */
    @Nullable
    public static String capitalizePhrase(@Nullable String phrase) {
        if (phrase == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(phrase.length());
        boolean startOfWord = true;
        for (int i = 0; i < phrase.length(); i++) {
            char c = phrase.charAt(i);
            // Only the first character after whitespace changes, and the others keep their case,
            // so "jean-PAUL" gives "Jean-PAUL".
            builder.append(startOfWord ? Character.toUpperCase(c) : c);
            startOfWord = Character.isWhitespace(c);
        }
        return builder.toString();
    }

    /**
     * Keeps only the letters and digits ("IGA-8123" gives "IGA8123").
     */
    @Nullable
    public static String alphaNumericPhrase(@Nullable String phrase) {
        if (phrase == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(phrase.length());
        for (int i = 0; i < phrase.length(); i++) {
            char c = phrase.charAt(i);
            // Letters of any script are kept, so "Café 2!" gives "Café2"; a text with no letters
            // or digits gives "".
            if (Character.isLetterOrDigit(c)) {
                builder.append(c);
            }
        }
        return builder.toString();
    }
}
