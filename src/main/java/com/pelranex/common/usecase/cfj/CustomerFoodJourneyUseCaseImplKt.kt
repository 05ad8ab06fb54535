/*
 * Converts repository products into food-journey models and picks prices from dated price-list
 * entries. toCFJ on a product defers price building until an end date is supplied. The price
 * conversion then selects the latest regular, special and comparison entries that start no later
 * than that date.
 */
@file:JvmName("CustomerFoodJourneyUseCaseImplKt")

package com.pelranex.common.usecase.cfj

import com.pelranex.common.model.Locale
import com.pelranex.common.products.model.ProductDetails
import com.pelranex.common.lists.model.ProductPriceEntry
import com.pelranex.common.products.model.ProductDetailsPropertyBag
import com.pelranex.foodjourney.common.models.ProductComparisonPrice
import com.pelranex.foodjourney.common.models.ProductDetailsWithDynamicPrices
import com.pelranex.foodjourney.common.models.ProductPrice
import com.pelranex.foodjourney.common.models.ProductPrices

fun ProductDetails.toCFJ(locale: Locale): ProductDetailsWithDynamicPrices {
    return object :
        ProductDetailsWithDynamicPrices(
            id,
            displayName?.value(locale),
            propertyBag?.shortDescription?.value?.value(locale),
            propertyBag?.madeIn,
            propertyBag?.brandName?.value?.value(locale),
            propertyBag?.size?.value?.value(locale)
        ) {
        /**
         * Runs only when an end date is supplied, using the locale and property bag captured from
         * the enclosing product.
         */
        override fun buildPrices(flyerEndDate: String): ProductPrices {
            return prices.toCFJ(propertyBag, locale, flyerEndDate)
        }
    }
}

/**
 * Without a regular entry, the result is an empty ProductPrices and any special or comparison
 * entries are ignored.
 */
fun List<ProductPriceEntry>.toCFJ(
    propertyBag: ProductDetailsPropertyBag?,
    locale: Locale,
    flyerEndDate: String
): ProductPrices {
    // Process prices
    val regularPriceEntry = getLatestPriceEntryBefore(flyerEndDate, "_R") ?: return ProductPrices()
    // A special price counts only when its start date exactly matches that of the chosen regular
    // price.
    val specialPriceEntry = getLatestPriceEntryBefore(flyerEndDate, "_S")
        ?.takeIf { it.startDate == regularPriceEntry.startDate }
    val comparablePriceEntry = getLatestPriceEntryBefore(flyerEndDate, "_C")
    val isWeighted = propertyBag?.isWeightedProduct?.value ?: false

    // Build the price objects
    val regularPrice = ProductPrice(regularPriceEntry.price, isWeighted)
    val specialPrice = specialPriceEntry?.price?.let { ProductPrice(it, isWeighted) }
    // The comparison measure falls back to an empty label when the bag has no localized measure.
    val comparisonPrice = comparablePriceEntry?.price?.let { price ->
        ProductComparisonPrice(
            price,
            propertyBag?.comparisonMeasure?.value?.value(locale) ?: ""
        )
    }
    return ProductPrices(regularPrice, specialPrice, comparisonPrice)
}

/**
 * Only the first endDate.length characters of startDate are compared as strings. For example, with
 * a 10-character endDate, a longer timestamp is cut to 10 characters before the comparison.
 * Entries with a null priceListId or startDate are dropped. Among equal start dates, the last one
 * in list order wins because sortedBy is stable.
 */
fun List<ProductPriceEntry>.getLatestPriceEntryBefore(
    endDate: String,
    suffix: String
): ProductPriceEntry? = filter {
    it.priceListId?.endsWith(suffix) == true && it.startDate?.substring(
        0,
        endDate.length
    )?.let { start -> start <= endDate } == true
}.sortedBy { it.startDate }.lastOrNull()
