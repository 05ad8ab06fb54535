/*
 * Holds a serializable error's code, message and target, plus its list of detail entries.
 */
package com.pelranex.common.loyalty.synergy.model

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltySynergyErrorResponseError(
    val code: String,
    val message: String,
    val target: String,
    val details: List<LoyaltySynergyErrorResponseErrorDetails>
)
