/*
 * Serializable product record whose fields all default to null, so decoding tolerates missing
 * keys.
 */
package com.pelranex.common.products.model

import kotlinx.serialization.Serializable

@Serializable
data class Product(
    val productId: String? = null,
    val sku: String? = null,
    val propertyBag: ProductPropertyBag? = null,
    val allPrices: ProductPrices? = null
)
