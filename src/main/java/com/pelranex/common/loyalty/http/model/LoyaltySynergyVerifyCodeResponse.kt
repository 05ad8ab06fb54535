/*
 * Serializable payload holding only one loyalty customer unique id string.
 */
package com.pelranex.common.loyalty.http.model

import kotlinx.serialization.Serializable

@Serializable
internal data class LoyaltySynergyVerifyCodeResponse(
    val loyaltyCustomerUniqueId: String,
)
