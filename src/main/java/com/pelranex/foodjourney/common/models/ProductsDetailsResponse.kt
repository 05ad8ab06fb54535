/*
 * Wraps product details in a serializable list that defaults to empty when the field is missing.
 */
package com.pelranex.foodjourney.common.models

import kotlinx.serialization.Serializable

@Serializable
data class ProductsDetailsResponse(
    val products: List<ProductDetails> = emptyList()
)
