/*
 * Serializable request body carrying only the customer id, encoded under a customerId key.
 */
package com.pelranex.common.loyalty.synergy.model

import kotlinx.serialization.Serializable

@Serializable
data class GetAddToWalletPayloadRequest(val customerId: String)
