/*
 * Serializable request naming a product, quantity, culture, cart and scope, with optional gift
 * wrap, id and property bag.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.Serializable

/**
 * Nullable fields default to null, so they may be omitted when built or decoded.
 */
@Serializable
data class AddProductToCartRequest(
    val productId: String,
    val giftWrap: Boolean? = null,
    val quantity: Int,
    val id: String? = null,
    val cultureName: String,
    val cartName: String,
    val scopeId: String,
    val includeCustomProductAttributes: Boolean,
    val propertyBag: AddProductToCartPropertyBag? = null
)
