/*
 * Serializable response carrying only a single message string and no other fields.
 */
package com.pelranex.common.loyalty.synergy.model

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltySynergyGenericResponse(
    val message : String
)
