/*
 * Serializable link-card reply; both fields are optional and default to null.
 */
package com.pelranex.common.loyalty.synergy.model

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltySynergyLinkCardResponse(
    val message: String? = null,
    val enrollmentStatusCode: String? = null
)
