/*
 * Maps a failed payment response to exactly one checkout error code from ErrorConstants. mapErrors
 * reads responseStatus.message and looks for a bracketed number such as "[3009]". When there is
 * none, or the body, object or message is missing, the result is the unexpected-Overture code.
 * When one is found, the private is...Error helpers test the whole message in a fixed order, and
 * the first match picks the card error. If none of them matches, the result is the unknown-Paysafe
 * code. The message text is kept in each error, except in the final fallback, which uses the HTTP
 * error's message.
 */
package com.pelranex.api.overture.errormapper;

import com.dralanor.scratch.core.http.SCRATCHHttpError;
import com.dralanor.scratch.core.http.errormapping.SCRATCHHttpErrorMappingStrategy;
import com.dralanor.scratch.core.json.SCRATCHJsonNode;
import com.dralanor.scratch.core.json.SCRATCHJsonRootNode;
import com.dralanor.scratch.core.operation.SCRATCHError;
import com.dralanor.scratch.core.operation.SCRATCHOperationError;
import com.pelranex.annotations.FieldsAndParametersAreNonnullByDefault;

import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@FieldsAndParametersAreNonnullByDefault
public class PaysafePaymentErrorMappingStrategy implements SCRATCHHttpErrorMappingStrategy {

    private static final String CARD_ALREADY_IN_USE_ERROR_CODE = "7503";
    private static final String SINGLE_USE_TOKEN_EXPIRED = "7514";
    private static final String SINGLE_USE_TOKEN_EXPIRED_2 = "5500";
    private static final String MAXIMUM_NUMBER_OF_CARDS_REACHED = "7515";
    private static final String CARD_NUMBER_INVALID = "3002";
    private static final String CARD_CVV_VERIFICATION_FAILED = "3005";
    private static final String CARD_AVS_VERIFICATION_FAILED = "3007";
    private static final String CARD_EXPIRY_DATE_INVALID = "3012";
    private static final String CARD_TYPE_NOT_SUPPORTED = "3008";
    private static final String CARD_DECLINED_BANK = "3009";
    private static final String CARD_EXPIRED = "3006";
    /**
     * Captures the digits inside the first pair of square brackets. For example, "Declined [3009]
     * by bank" captures "3009".
     */
    private static final String PATTERN = "\\[([0-9]+)]";

    @Override
    public List<SCRATCHOperationError> mapErrors(SCRATCHHttpError httpError) {
        final SCRATCHJsonRootNode jsonBody = httpError.getJsonBody();

        if (jsonBody != null) {
            final SCRATCHJsonNode jsonObject = jsonBody.getObject();
            if (jsonObject != null) {
                final SCRATCHJsonNode responseStatus = jsonObject.getJsonNode("responseStatus");
                if (responseStatus != null && responseStatus.getString("message") != null) {
                    // The message is handed straight to the matcher; the check above ensures
                    // responseStatus carries a message.
                    final String message = responseStatus.getString("message");
                    Pattern pattern = Pattern.compile(PATTERN);
                    Matcher matcher = pattern.matcher(message);
                    String errorCode = null;
                    if (matcher.find()) {
                        // Only the first bracketed number is captured, and it only decides whether
                        // any code is present. The checks below scan the whole message for each
                        // known code, not this captured value.
                        errorCode = matcher.group(1);
                    }
                    if (errorCode != null) {
                        // Zero means no known code matched. No ErrorConstants code shown is 0, so
                        // zero can act as that marker.
                        int errorType = 0;
                        // Order matters when a message holds several bracketed codes, because the
                        // earliest check wins: "[3009] [7503]" maps to card-already-in-use, not
                        // declined. Trace for "[3009]": it fails the in-use, token, maximum-cards,
                        // invalid-information and unsupported-type checks, then matches
                        // CARD_DECLINED_BANK.
                        if (isCardAlreadyInUseError(message)) {
                            errorType = ErrorConstants.CHECKOUT_FAILED_COMPLETE_CHECKOUT_CARD_ALREADY_IN_USE;
                        } else if (isSingleUseTokenExpiredError(message)) {
                            errorType = ErrorConstants.CHECKOUT_FAILED_COMPLETE_CHECKOUT_EXPIRED_TOKEN;
                        } else if (isMaximumNumberOfCardsError(message)) {
                            errorType = ErrorConstants.CHECKOUT_FAILED_COMPLETE_CHECKOUT_MAXIMUM_NUMBER_CARD_REACHED;
                        } else if (isCardInformationInvalidError(message)) {
                            errorType = ErrorConstants.CHECKOUT_FAILED_COMPLETE_CHECKOUT_CARD_INFORMATION_INVALID;
                        } else if (isCardTypeNotSupportedError(message)) {
                            errorType = ErrorConstants.CHECKOUT_FAILED_COMPLETE_CHECKOUT_UNSUPPORTED_CARD;
                        } else if (isCardDeclinedError(message)) {
                            errorType = ErrorConstants.CHECKOUT_FAILED_COMPLETE_CHECKOUT_CARD_DECLINED;
                        } else if (isCardExpiredError(message)) {
                            errorType = ErrorConstants.CHECKOUT_FAILED_COMPLETE_CHECKOUT_CARD_EXPIRED;
                        }

                        // For example, "Error [42]" has a bracketed number but no known code.
                        // errorType stays 0, and the unknown-Paysafe code is returned with that
                        // message.
                        if (errorType != 0) {
                            return Collections.<SCRATCHOperationError>singletonList(new SCRATCHError(errorType, message));
                        } else {
                            return Collections.<SCRATCHOperationError>singletonList(new SCRATCHError(ErrorConstants.CHECKOUT_FAILED_COMPLETE_CHECKOUT_UNKNOWN_PAYSAFE_ERROR, message));
                        }
                    } else {
                        // A message with no bracketed digits, such as "Gateway unavailable", gets
                        // the unexpected-Overture code instead of a Paysafe one.
                        return Collections.<SCRATCHOperationError>singletonList(new SCRATCHError(ErrorConstants.CHECKOUT_FAILED_COMPLETE_CHECKOUT_UNEXPECTED_OVERTURE_ERROR, message));
                    }
                }
            }
        }

        // Fallback when the JSON body, its object, responseStatus or its message is missing. The
        // error text then comes from the HTTP error.
        return Collections.<SCRATCHOperationError>singletonList(new SCRATCHError(ErrorConstants.CHECKOUT_FAILED_COMPLETE_CHECKOUT_UNEXPECTED_OVERTURE_ERROR, httpError.getMessage()));
    }

    private boolean isCardAlreadyInUseError(String message) {
        return errorMessageContainsErrorCode(message, CARD_ALREADY_IN_USE_ERROR_CODE);
    }

    private boolean isSingleUseTokenExpiredError(String message) {
        // Either of the two token codes counts as an expired single-use token.
        return errorMessageContainsErrorCode(message, SINGLE_USE_TOKEN_EXPIRED) || errorMessageContainsErrorCode(message, SINGLE_USE_TOKEN_EXPIRED_2);
    }

    private boolean isMaximumNumberOfCardsError(String message) {
        return errorMessageContainsErrorCode(message, MAXIMUM_NUMBER_OF_CARDS_REACHED);
    }

    /**
     * Card number, CVV, AVS and expiry-date failures all map to the same invalid-information code.
     */
    private boolean isCardInformationInvalidError(String message) {
        return errorMessageContainsErrorCode(message, CARD_NUMBER_INVALID)
                || errorMessageContainsErrorCode(message, CARD_CVV_VERIFICATION_FAILED)
                || errorMessageContainsErrorCode(message, CARD_AVS_VERIFICATION_FAILED)
                || errorMessageContainsErrorCode(message, CARD_EXPIRY_DATE_INVALID);
    }

    private boolean isCardTypeNotSupportedError(String message) {
        return errorMessageContainsErrorCode(message, CARD_TYPE_NOT_SUPPORTED);
    }

    private boolean isCardDeclinedError(String message) {
        return errorMessageContainsErrorCode(message, CARD_DECLINED_BANK);
    }

    private boolean isCardExpiredError(String message) {
        return errorMessageContainsErrorCode(message, CARD_EXPIRED);
    }

    /**
     * The code is matched together with its brackets, so "[3009]" is not found inside "[13009]",
     * and a bare "3009" without brackets does not count.
     */
    private boolean errorMessageContainsErrorCode(String message, String errorCode) {
        return message.contains("[" + errorCode + "]");
    }
}
