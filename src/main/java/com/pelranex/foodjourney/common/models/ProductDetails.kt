/*
 * Carries one product's descriptive text, prices and promotion flags as a serializable value.
 */
package com.pelranex.foodjourney.common.models

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoded input lacking a field still yields a product, with
 * null, ProductPrices() or false in its place.
 */
@Serializable
data class ProductDetails(
    val id: String? = null,
    val name: String? = null,
    val shortName: String? = null,
    val madeInType: String? = null,
    val brand: String? = null,
    val format: String? = null,
    val prices: ProductPrices = ProductPrices(),
    val isInPromotion: Boolean = false,
    val isInValidityPeriod: Boolean = false,
)
