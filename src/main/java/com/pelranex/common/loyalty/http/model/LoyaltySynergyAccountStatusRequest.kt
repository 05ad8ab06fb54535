/*
 * Serializable request body that carries the card number to look up.
 */
package com.pelranex.common.loyalty.http.model

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltySynergyAccountStatusRequest(
    val cardNumber: String
)
