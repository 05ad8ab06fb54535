/*
 * Holds one price amount and whether it is charged by weight.
 */
package com.pelranex.common.products.usecases

data class ProductPriceViewData(
    val rawPrice: Double,
    val isWeightedPrice: Boolean,
)
