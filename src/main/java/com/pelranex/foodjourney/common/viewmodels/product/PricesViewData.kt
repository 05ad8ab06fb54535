/*
 * Holds a product's display-ready price strings; secondaryPrice is null when there is no second
 * price to show.
 */
package com.pelranex.foodjourney.common.viewmodels.product

data class PricesViewData(
    val mainPrice: String = "",
    val secondaryPrice: String? = null,
    val comparisonPrice: String = ""
)
