/*
 * Serializable response body that holds the card's enrollment status code.
 */
package com.pelranex.common.loyalty.http.model

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltySynergyAccountStatusResponse(
    val enrollmentStatusCode: String
)
