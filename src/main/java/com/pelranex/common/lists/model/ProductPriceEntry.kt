/*
 * Serializable price record; every field has a default, so decoding accepts input with missing
 * keys.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductPriceEntry(
    val priceListId: String? = null,
    val price: Double = 0.0,
    val sequenceNumber: Int = 0,
    val startDate: String? = null,
)
