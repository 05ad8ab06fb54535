package com.pelranex.foodjourney.common.models

/**
 * Handles prices that have start/end dates, where we need to know the end date as well to know if
 * it's on sale right now
 */
abstract class ProductDetailsWithDynamicPrices(
    id: String? = null,
    name: String? = null,
    shortName: String? = null,
    madeInType: String? = null,
    brand: String? = null,
    format: String? = null,
) {
    private val productDetails = ProductDetails(
        id = id,
        name = name,
        shortName = shortName,
        madeInType = madeInType,
        brand = brand,
        format = format,
        prices = ProductPrices(),
        // We'll assume false first and check later
        isInPromotion = false,
        isInValidityPeriod = true,
    )

    /**
     * A null result is treated the same as a missing end date and becomes empty ProductPrices.
     */
    abstract fun buildPrices(flyerEndDate: String): ProductPrices?

    fun buildWithEndDate(flyerEndDate: String?): ProductDetails {
        // Without an end date, buildPrices is never called.
        val prices = flyerEndDate?.let { buildPrices(it) } ?: ProductPrices()

        // isInPromotion replaces the false set at construction and is true only when the built prices
        // have a sale price.
        return productDetails.copy(
            prices = prices,
            isInPromotion = prices.salePrice != null,
        )
    }
}
