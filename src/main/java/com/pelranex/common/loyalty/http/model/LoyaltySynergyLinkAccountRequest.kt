/*
 * Pairs a card number with a member id; kotlinx serialization requires both fields.
 */
package com.pelranex.common.loyalty.http.model

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltySynergyLinkAccountRequest(
    val cardNumber: String,
    val memberUniqueId: String
)
