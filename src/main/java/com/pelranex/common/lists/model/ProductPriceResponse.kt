package com.pelranex.common.lists.model

import kotlinx.serialization.Serializable

/**
 * Product price response with its price entries
 */
@Serializable
data class ProductPriceResponse(
    val productId: String,
    val productPriceEntries: List<ProductPriceEntry>? = null
)
