/*
 * Serializable request model holding one required member identifier, with no other fields.
 */
package com.pelranex.common.loyalty.http.model

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltySynergyResendCodeRequest(
    val memberUniqueId: String,
)
