/*
 * Serializable request model pairing a verification code string with the member identifier.
 */
package com.pelranex.common.loyalty.http.model

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltySynergyVerifyCodeRequest(
    val accountVerificationCode: String,
    val memberUniqueId: String,
)
