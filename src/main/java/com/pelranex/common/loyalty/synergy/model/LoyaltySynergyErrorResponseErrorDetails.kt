/*
 * Serializable detail entry with code, message and target, and no further nested details.
 */
package com.pelranex.common.loyalty.synergy.model

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltySynergyErrorResponseErrorDetails(
    val code: String,
    val message: String,
    val target: String
)
