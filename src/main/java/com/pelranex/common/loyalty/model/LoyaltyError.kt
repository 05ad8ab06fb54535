/*
 * Throwable carrying a loyalty error type and an optional numeric code.
 */
package com.pelranex.common.loyalty.model

data class LoyaltyError(
    val type: LoyaltyErrorType,
    val code: Int? = null
) : Throwable(message = "Loyalty error. Reason: ${type.name} with code $code")
