/*
 * Serializable model holding one string field, data, for the add-to-wallet payload JSON.
 */
package com.pelranex.common.loyalty.synergy.model

import kotlinx.serialization.Serializable

@Serializable
data class GetAddToWalletPayloadData(
    val data: String
)
