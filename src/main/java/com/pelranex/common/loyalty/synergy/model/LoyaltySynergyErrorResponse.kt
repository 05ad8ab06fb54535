/*
 * Deserializable error body whose computed properties read only the first entry of error.details:
 * businessError maps its code to a LoyaltyErrorType, errorCode exposes it as an Int, and an empty
 * list gives UNKNOWN or null instead.
 */
package com.pelranex.common.loyalty.synergy.model

import com.pelranex.common.loyalty.model.LoyaltyErrorType
import kotlinx.serialization.Serializable

@Serializable
internal data class LoyaltySynergyErrorResponse(
    val error: LoyaltySynergyErrorResponseError,
) {
    // Maps the numeric code of the first error detail to a business error type.
    val businessError: LoyaltyErrorType
        get() =
            if (error.details.isEmpty()) {
                LoyaltyErrorType.UNKNOWN
            } else {
                // Only the first detail counts, so codes 6112 then 6101 give
                // VERIFICATION_CODE_EXPIRED.
                when (error.details[0].code.toInt()) {
                    6101 -> LoyaltyErrorType.INVALID_ACCOUNT_LINKAGE
                    6001 -> LoyaltyErrorType.INVALID_GIGYA_UID
                    6002 -> LoyaltyErrorType.INVALID_EMAIL
                    6103 -> LoyaltyErrorType.INVALID_ACCOUNT_STATUS_CLOSED
                    6104 -> LoyaltyErrorType.INVALID_ACCOUNT_STATUS_SUSPENDED
                    6105 -> LoyaltyErrorType.INVALID_ACCOUNT_STATUS_GHOST
                    6111 -> LoyaltyErrorType.VERIFICATION_CODE_INVALID
                    6112 -> LoyaltyErrorType.VERIFICATION_CODE_EXPIRED
                    6113 -> LoyaltyErrorType.RETRY_ATTEMPTS_EXCEEDED
                    // Any unlisted code, such as 6102, falls through to UNKNOWN.
                    4002 -> LoyaltyErrorType.INVALID_MEMBER_CARD_NUMBER
                    else -> LoyaltyErrorType.UNKNOWN
                }
            }

    /**
     * Same code businessError switches on, kept raw so callers see it even when mapped to UNKNOWN.
     */
    val errorCode: Int?
        get() =
            if (error.details.isEmpty()) {
                null
            } else {
                error.details[0].code.toInt()
            }
}
