/*
 * Groups regular, sale and comparison prices; each may be absent.
 */
package com.pelranex.common.products.usecases

data class ProductPricesViewData(
    val regularPrice: ProductPriceViewData?,
    val salePrice: ProductPriceViewData?,
    val comparisonPrice: ProductComparisonPriceViewData?,
)
