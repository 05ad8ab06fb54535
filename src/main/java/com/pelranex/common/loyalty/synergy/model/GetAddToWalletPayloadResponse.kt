/*
 * Serializable envelope pairing a success flag with the add-to-wallet payload data.
 */
package com.pelranex.common.loyalty.synergy.model

import kotlinx.serialization.Serializable

@Serializable
internal data class GetAddToWalletPayloadResponse(
    val success: Boolean,
    val data: GetAddToWalletPayloadData,
)
