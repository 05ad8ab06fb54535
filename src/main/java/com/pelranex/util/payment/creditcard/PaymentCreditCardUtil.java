/*
 * Parses, formats and classifies credit card input and maps PaySafe error codes to application
 * error codes. Expiration strings are split on "/" into month and year; getExpirationMonth and
 * getExpirationYear turn them into numbers and return 0 for anything they reject.
 * getFormattedCreditCardExpirationDate rebuilds a typed "MM/YY" string through the private helpers
 * at the bottom. Card numbers are grouped in fours for display and stripped of spaces for PaySafe.
 */
package com.pelranex.util.payment.creditcard;

import com.dralanor.scratch.core.SCRATCHStringUtils;
import com.dralanor.scratch.core.date.SCRATCHCalendar;
import com.dralanor.scratch.core.date.SCRATCHMoment;
import com.pelranex.api.overture.errormapper.ErrorConstants;
import com.pelranex.model.payment.CreditCardType;
import com.pelranex.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class PaymentCreditCardUtil {

    /**
     * Only two-digit, zero-padded months are listed, so "1" is absent; callers check length before
     * testing membership.
     */
    private final static List<String> POSSIBLE_MONTHS = new ArrayList<String>() {{
        add("01");
        add("02");
        add("03");
        add("04");
        add("05");
        add("06");
        add("07");
        add("08");
        add("09");
        add("10");
        add("11");
        add("12");
    }};

    private final static List<String> MASTER_CARD_POSSIBLE_PREFIXES = new ArrayList<String>() {{
        //*** Master Card prefixes ***
        add("51");
        add("52");
        add("53");
        add("54");
        add("55");
    }};

    /**
     * SimpleDateFormat is not thread-safe, so every use of this shared instance is wrapped in
     * synchronized. The "yy" pattern resolves a two-digit year such as "25" into a full year such
     * as 2025, which the calendar then reads back.
     */
    private static final SimpleDateFormat DATE_FORMATTER = new SimpleDateFormat("yy");

    public static int getExpirationMonth(@Nullable String expirationDate) {
        if(SCRATCHStringUtils.isNotEmpty(expirationDate)) {
            String[] components = expirationDate.split("/");

            if(components.length > 0) {
                // A two-character part must be a listed month, so "13/25" gives 0. A one-character
                // part such as "5" skips this check and parses to 5, while non-digits fail
                // parseInt and give 0.
                if(components[0].length() >= 2 && !POSSIBLE_MONTHS.contains(components[0])) {
                    return 0;
                }

                try {
                    return Integer.parseInt(components[0]);
                } catch (NumberFormatException ex) {
                    return 0;
                }
            }
        }
        return 0;
    }

    public static int getExpirationYear(@Nullable String expirationDate, SCRATCHCalendar calendar) {
        if(SCRATCHStringUtils.isNotEmpty(expirationDate)) {
            String[] components = expirationDate.split("/");

            if(components.length > 1) {
                // Only the second part is read. A year longer than two characters, such as
                // "12/2025", gives 0, and any parse failure below is swallowed into the same 0.
                if(components[1].length() > 2) {
                    return 0;
                }

                try  {
                    synchronized (DATE_FORMATTER) {
                        Date date = DATE_FORMATTER.parse(components[1]);
                        return calendar.get(SCRATCHCalendar.Unit.YEAR, SCRATCHMoment.createInstance(date.getTime()));
                    }
                } catch (Exception ignore) { }
            }
        }
        return 0;
    }

    /**
     * Rebuilds an expiration date while it is typed. "1225" splits into "12" and "25" and becomes
     * "12/25", and "3" becomes month "03". "13" keeps only "1", because no month starts with 13.
     */
    public static @Nonnull String getFormattedCreditCardExpirationDate(@Nullable String month, @Nullable String date) {
        String formattedMonth = SCRATCHStringUtils.defaultString(month);
        String formattedDate = SCRATCHStringUtils.defaultString(date);

        String[] expirationDatePieces = getExpirationDateComponents(formattedDate);
        List<String> expirationDates = new ArrayList<>();
        String newMonth;
        String newYear;

        if (expirationDatePieces.length > 0) {
            newMonth = getFormattedCreditCardExpirationMonth(expirationDatePieces[0]);
            if (SCRATCHStringUtils.isNotEmpty(newMonth)) {
                expirationDates.add(newMonth);
                if (newMonth.length() == 2) {
                    if (expirationDatePieces.length > 1) {
                        newYear = getFormattedCreditCardExpirationYear(expirationDatePieces[1]);
                        expirationDates.add(newYear);
                    } else if (formattedDate.length() > formattedMonth.length()) {
                        expirationDates.add("");
                    }
                }
            }
        }

        return SCRATCHStringUtils.join(expirationDates, "/");
    }

    public static @Nonnull CreditCardType getCreditCardType(@Nullable String cardNumber) {
        String formattedCardNumber = SCRATCHStringUtils.defaultString(cardNumber).replace(" ", "");
        if(StringUtils.isNumeric(formattedCardNumber)) {
            // After spaces are removed, the checks run in order: a leading 4 is Visa, a first pair
            // from 51 to 55 is MasterCard, and 34 or 37 is Amex. Anything else, including
            // non-numeric input, is UNKNOWN.
            if (formattedCardNumber.startsWith("4")) {
                return CreditCardType.VISA;
            } else if (formattedCardNumber.length() >= 2 && MASTER_CARD_POSSIBLE_PREFIXES.contains(formattedCardNumber.substring(0, 2))) {
                return CreditCardType.MASTER_CARD;
            } else if (formattedCardNumber.startsWith("34") || formattedCardNumber.startsWith("37")) {
                return CreditCardType.AMEX;
            }
        }

        return CreditCardType.UNKNOWN;
    }

    public static int lookUpPaySafeErrorCode(@Nullable String moneySafePaymentErrorCode) {
        // Maps PaySafe error codes to application error codes
        switch (SCRATCHStringUtils.defaultString(moneySafePaymentErrorCode)) {
            case "5021": return ErrorConstants.PAYMENT_GATEWAY_DECLINED;
            case "5279": return ErrorConstants.PAYMENT_GATEWAY_INVALID_CREDENTIALS;
            case "3005": return ErrorConstants.PAYMENT_GATEWAY_INVALID_CVV;
            case "3006": return ErrorConstants.PAYMENT_GATEWAY_CC_EXPIRED;
            case "3008": return ErrorConstants.PAYMENT_GATEWAY_UNSUPPORTED_CC;
            case "3002": return ErrorConstants.PAYMENT_GATEWAY_INVALID_CC_NUMBER;
            case "3041": return ErrorConstants.PAYMENT_GATEWAY_TIMEOUT;
            case "5068": return ErrorConstants.PAYMENT_GATEWAY_MISSING_OR_INVALID_FIELD;
            default: return ErrorConstants.PAYMENT_GATEWAY_GENERIC;
        }
    }

    /**
     * Removes spaces and groups the digits in fours, so "4111111111111111" becomes "4111 1111 1111
     * 1111"; null or empty input is returned unchanged.
     */
    @Nullable
    public static String getFormattedCreditCardNumber(@Nullable String cardNumber) {
        if(SCRATCHStringUtils.isNotEmpty(cardNumber)) {
            StringBuilder creditCard = new StringBuilder();
            cardNumber = cardNumber.trim().replace(" ", "");

            for (int i = 0; i < cardNumber.length(); i++) {
                if (i % 4 == 0 && i != 0) creditCard.append(" ");
                creditCard.append(cardNumber.charAt(i));
            }

            return creditCard.toString();
        }

        return cardNumber;
    }

    /**
     * Unlike the display formatter this never returns null: null or empty input gives an empty
     * string.
     */
    public static @Nonnull String creditCardNumberForPaySafe(@Nullable String cardNumber) {
        if (SCRATCHStringUtils.isNotEmpty(cardNumber)) {
            return cardNumber.replace(" ", "");
        }

        return "";
    }

    // *********************************************************************************************
    // ** Private
    // *********************************************************************************************

    /* When the first piece has more than two digits, splits it into month and year,
        appending any text after the "/" to the year
     */
    private static String[] getExpirationDateComponents(String cardExpirationDate) {
        // When the first part is long, any part after the second is dropped; "1225/9" gives "12"
        // and "259", which the year formatter cuts to "59".
        String[] pieces = cardExpirationDate.split( "/");
        if (pieces.length > 0 && pieces[0].length() > 2) {
                String[] components = new String[]{pieces[0].substring(0, 2), pieces[0].substring(2)};
                if (pieces.length > 1) {
                    components[1] = components[1] + pieces[1];
                }
                return components;
        }

        return pieces;
    }

    /**
     * Returns the longest valid month prefix of a numeric input. "123" is cut to "12", and "45"
     * gives "" because no month starts with 4. A lone digit from 2 to 9 is padded, so "7" becomes
     * "07", while "0" and "1" stay as they are.
     */
    private static String getFormattedCreditCardExpirationMonth(String input) {
        String month = "";
        if (StringUtils.isNumeric(input)) {
            if (input.length() > 2) {
                input = input.substring(0, 2);
            }

            if (input.length() == 2) {
                if (POSSIBLE_MONTHS.contains(input)) {
                    month = input;
                } else {
                    input = input.substring(0,1);
                    if (input.equals("0") || input.equals("1")) {
                        month = input;
                    }
                }
            } else if (input.length() == 1) {
                if (input.equals("0") || input.equals("1")) {
                    month = input;
                } else {
                    month = "0".concat(input);
                }
            }
        }

        return month;
    }

    /**
     * Keeps the last two characters of a longer numeric year, so "2025" becomes "25"; non-numeric
     * input gives an empty string.
     */
    private static String getFormattedCreditCardExpirationYear(String input) {
        if (StringUtils.isNumeric(input)) {
            String year;
            int length = input.length();

            if (length > 2) {
                year = input.substring(length - 2, length);
            } else {
                year = input;
            }

            return year;
        }

        return "";
    }
}
