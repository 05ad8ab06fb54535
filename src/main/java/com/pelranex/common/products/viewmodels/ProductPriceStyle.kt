/*
 * Closed set of price renderings: sale, normal or struck through.
 */
package com.pelranex.common.products.viewmodels

sealed class ProductPriceStyle {
    object Sale : ProductPriceStyle()
    object Normal : ProductPriceStyle()
    object StrikeThrough : ProductPriceStyle()
}
