/*
 * Failure categories used as the type of LoyaltyError, whose message embeds the chosen constant's
 * name.
 */
package com.pelranex.common.loyalty.model

enum class LoyaltyErrorType {
    GIGYA_USER_NOT_FOUND,
    UNKNOWN,
    INVALID_MEMBER_CARD_NUMBER,
    INVALID_ACCOUNT_STATUS_GHOST,
    INVALID_ACCOUNT_STATUS_SUSPENDED,
    INVALID_ACCOUNT_STATUS_CLOSED,
    INVALID_EMAIL,
    INVALID_ACCOUNT_LINKAGE,
    INVALID_GIGYA_UID,
    VERIFICATION_CODE_EXPIRED,
    VERIFICATION_CODE_INVALID,
    RETRY_ATTEMPTS_EXCEEDED
}
