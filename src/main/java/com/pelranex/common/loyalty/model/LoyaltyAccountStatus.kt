/*
 * Maps string status codes to account statuses and back, though the reverse mapping covers only
 * ENROLLED and SUSPENDED.
 */
package com.pelranex.common.loyalty.model

enum class LoyaltyAccountStatus {
    CLOSED,
    ENROLLED,
    SUSPENDED,
    GHOST,
    DEFAULT;

    companion object {
        /**
         * Null or any unrecognised code falls back to DEFAULT, so this never throws.
         */
        fun of(code: String?): LoyaltyAccountStatus =
            when (code) {
                "LP00" -> CLOSED
                "LP01" -> ENROLLED
                "LP02" -> SUSPENDED
                "LP03" -> GHOST
                else -> DEFAULT
            }

        /**
         * Returns null for CLOSED, GHOST and DEFAULT, so only ENROLLED and SUSPENDED survive a
         * round trip.
         */
        fun of(loyaltyAccountStatus: LoyaltyAccountStatus): String? =
            when (loyaltyAccountStatus) {
                LoyaltyAccountStatus.ENROLLED -> "LP01"
                LoyaltyAccountStatus.SUSPENDED -> "LP02"
                else -> null
            }
    }
}
