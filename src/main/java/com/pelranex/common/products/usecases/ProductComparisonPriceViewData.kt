/*
 * Pairs a raw Double price with a comparison measure string.
 */
package com.pelranex.common.products.usecases

data class ProductComparisonPriceViewData(
    val rawPrice: Double,
    val comparisonMeasure: String,
)
