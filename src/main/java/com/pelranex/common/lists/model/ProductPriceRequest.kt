/*
 * Serializable price request; no field has a default, so decoding requires every key.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductPriceRequest(
    val productIds: List<String>,
    val scopeId: String,
    val effectiveDate: String,
)
