/*
 * Formats phone numbers. formatPhoneNumber inserts dashes into a North American number with a
 * per-character state machine driven by the NANP_STATE constants. stripNonNumberChars removes
 * punctuation and the ext: marker. formatDisplayedPhoneNumber rewrites the digits as (nnn)
 * nnn-nnnn with an optional extension. PHONE_NUMBER_FORMAT only supplies the greatest length that
 * formatPhoneNumber will reformat.
 */
package com.pelranex.util;

import com.dralanor.scratch.core.SCRATCHStringUtils;

import javax.annotation.Nullable;

public class PhoneNumberUtil {
    private static final int MAX_PHONE_NUMBER_DIGITS_COUNT = 18;

    public static String formatPhoneNumber(String phoneNumber) {
        if(phoneNumber == null) {
            return null;
        }

        int phoneNumberLength = phoneNumber.length();

        // Input longer than the 15 characters of +1-nnn-nnn-nnnn, or of 5 characters or fewer, is
        // returned unchanged.
        if(phoneNumberLength > PHONE_NUMBER_FORMAT.length()) {
            return phoneNumber;
        }

        if(phoneNumberLength <= 5) {
            return phoneNumber;
        }

        //Remove all dashes first.
        String newPhoneNumber = phoneNumber.replace("-", "");
        final int phoneNumberNoDashLenght = newPhoneNumber.length();

        int digitCount = 0;
        int dashCount = 0;
        int[] dashPositions = new int[3];
        int state = NANP_STATE_DIGIT;

        for(int lookNumberIndex = 0; lookNumberIndex < phoneNumberNoDashLenght; ++lookNumberIndex) {
            char c = newPhoneNumber.charAt(lookNumberIndex);
            switch(c) {
                case '+':
                    if(lookNumberIndex != 0) {
                        return newPhoneNumber;
                    }

                    state = NANP_STATE_PLUS;
                    break;
                case '-':
                    state = NANP_STATE_DASH;
                    break;
                case '1':
                    // A leading '1' (or one right after '+') is the country code
                    if (digitCount == 0 || state == NANP_STATE_PLUS) {
                        state = NANP_STATE_ONE;
                        break;
                    }
                    // Otherwise it is handled as an ordinary digit
                case '0':
                case '2':
                case '3':
                case '4':
                case '5':
                case '6':
                case '7':
                case '8':
                case '9':
                    // The first digit after the country code 1 gets a dash before it; otherwise
                    // dashes go before the fourth and seventh digits, and digitCount leaves out
                    // that country code.
                    if(state == NANP_STATE_ONE) {
                        dashPositions[dashCount++] = lookNumberIndex;
                    } else if(state != NANP_STATE_DASH) {
                        if(digitCount == 3 || digitCount == 6) {
                            dashPositions[dashCount++] = lookNumberIndex;
                        }
                    }

                    digitCount++;
                    state = NANP_STATE_DIGIT;

                    break;
                default:
                    // Any other character, such as a space or a parenthesis, returns the dashless
                    // string with no dashes added.
                    return newPhoneNumber;
            }
        }

        // Seven digits form a local number with no area code, so only the dash after the third
        // digit is kept: 5551234 becomes 555-1234.
        if(digitCount == 7) {
            --dashCount;
        }

        for(int i = 0; i < dashCount; ++i) {
            // Each inserted dash shifts the later positions right by one, hence the + i;
            // 15145551234 records 1, 4 and 7 and becomes 1-514-555-1234.
            int insertDashPosition = dashPositions[i] + i;
            String before = newPhoneNumber.substring(0, insertDashPosition).concat("-");
            newPhoneNumber = before.concat(newPhoneNumber.substring(insertDashPosition));
        }

        return newPhoneNumber;
    }

    public static String stripNonNumberChars(String phoneNumber) {
        if (phoneNumber == null)
            return "";

        // Null gives an empty string. Spaces are removed before ext:, so "ext: 12" and "ext:12"
        // both leave 12.
        return phoneNumber.replace("(", "")
                .replace(")", "")
                .replace("-", "")
                .replace(" ", "")
                .replace("ext:", "");
    }

    @Nullable
    public static String formatDisplayedPhoneNumber(@Nullable String phoneNumber) {
        if (SCRATCHStringUtils.isNotEmpty(phoneNumber)) {
            StringBuilder formattedPhoneNumberBuilder = new StringBuilder();
            phoneNumber = removeNonNummerics(phoneNumber);

            // Each digit gets its separator placed before it: 5145551234567 becomes (514) 555-1234
            // ext: 567. Digits past the eighteenth are dropped, and null or empty input is
            // returned as it is.
            for (int i = 0; i < phoneNumber.length() && i < MAX_PHONE_NUMBER_DIGITS_COUNT; i++) {
                if (i == 0) {
                    formattedPhoneNumberBuilder.append("(");
                } else if (i == 3) {
                    formattedPhoneNumberBuilder.append(") ");
                } else if (i == 6) {
                    formattedPhoneNumberBuilder.append("-");
                } else if (i == 10) {
                    formattedPhoneNumberBuilder.append(" ext: ");
                }
                formattedPhoneNumberBuilder.append(phoneNumber.charAt(i));
            }

            phoneNumber = formattedPhoneNumberBuilder.toString();
        }
        return phoneNumber;
    }

    private static final String PHONE_NUMBER_FORMAT = "+1-nnn-nnn-nnnn";

    private static final int NANP_STATE_DIGIT = 1;
    private static final int NANP_STATE_PLUS  = 2;
    private static final int NANP_STATE_ONE   = 3;
    private static final int NANP_STATE_DASH  = 4;

    /**
     * Keeps each character that StringUtils.isNumeric accepts as a one-character string; null or
     * empty input gives an empty string.
     */
    private static String removeNonNummerics(String string) {
        String clean = "";

        if (SCRATCHStringUtils.isNotEmpty(string)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < string.length(); i++) {
                Character character = string.charAt(i);

                if (StringUtils.isNumeric(Character.toString(character))) {
                    stringBuilder.append(character);
                }
            }
            clean = stringBuilder.toString();
        }

        return clean;
    }
}
