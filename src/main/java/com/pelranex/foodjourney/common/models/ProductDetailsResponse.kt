/*
 * Serializable wrapper for product details; an absent data field decodes to an empty
 * ProductDetails.
 */
package com.pelranex.foodjourney.common.models

import kotlinx.serialization.Serializable

@Serializable
data class ProductDetailsResponse(
    val data: ProductDetails = ProductDetails(),
)
