/*
 * Groups a product's regular, sale and comparison prices for serialization; each price defaults to
 * null when absent.
 */
package com.pelranex.foodjourney.common.models

import kotlinx.serialization.Serializable

@Serializable
data class ProductPrices(
    val regularPrice: ProductPrice? = null,
    val salePrice: ProductPrice? = null,
    val comparisonPrice: ProductComparisonPrice? = null
)
