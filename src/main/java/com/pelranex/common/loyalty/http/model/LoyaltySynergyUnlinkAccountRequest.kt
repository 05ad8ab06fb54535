/*
 * Serializable request model identical in shape to the resend request: one member identifier.
 */
package com.pelranex.common.loyalty.http.model

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltySynergyUnlinkAccountRequest(
    val memberUniqueId: String
)
