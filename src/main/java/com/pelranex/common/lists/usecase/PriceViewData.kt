package com.pelranex.common.lists.usecase

import com.pelranex.common.lists.model.ProductPriceEntry
import com.pelranex.common.lists.model.ProductPriceResponse

/**
 * UI-ready price data extracted from price entries based on effectivity dates
 */
data class PriceViewData(
    private val default: Double,
    private val regular: Double?,
    private val sale: Double?
) {
    /**
     * Sale wins over regular, and regular wins over default; default is the fallback only when
     * neither is set.
     */
    val currentPrice: Double
        get() = sale ?: regular ?: default

    val isSale: Boolean
        get() = sale != null

    companion object {
        /**
         * Extracts price information from a list of price responses for a specific product.
         * A simplified version that directly works with the API response structure.
         * Delegates to [fromPriceEntries] after filtering for the correct product ID.
         *
         * @param prices The list of price responses from the API
         * @param productId The product ID to filter for
         * @param effectiveDate The date to filter valid prices
         * @return PriceViewData with the most recent valid prices for the product
         */
        fun fromPriceResponse(
            prices: List<ProductPriceResponse>?,
            productId: String? = null,
            effectiveDate: String? = null
        ): PriceViewData? {
            // Null prices, no matching product, or null entries all give null rather than a zero
            // price.
            if (prices == null) return null

            // With a null productId the first response is taken whatever its product.
            val productResponse = prices.firstOrNull { productId == null || it.productId == productId }
                ?: return null
            val priceEntries = productResponse.productPriceEntries ?: return null
            return fromPriceEntries(priceEntries, effectiveDate)
        }

        /**
         * Extracts price information from price entries based on effectivity dates.
         *
         * This function processes the price entries for a product and extracts the most recent
         * valid regular, sale, and standard prices according to the effectiveDate.
         *
         * @param priceEntries List of price entries from the ProductPriceResponse
         * @param effectiveDate The date for which we want to filter valid prices (include all prices if null)
         * @return PriceViewData with the most recent valid prices, or null if there is no default price
         */
        fun fromPriceEntries(
            priceEntries: List<ProductPriceEntry>,
            effectiveDate: String? = null
        ): PriceViewData? {
            // Dates are compared as strings, so the ordering is only chronological if all dates
            // share a sortable format such as ISO-8601. Entries with no start date always pass the
            // filter.
            val filteredPrices = priceEntries
                .filter { entry ->
                    // If effectiveDate is null, include all prices
                    // Otherwise only include prices that started before or on the effective date
                    effectiveDate == null || entry.startDate == null || entry.startDate <= effectiveDate
                }
                .sortedByDescending { it.startDate } // Most recent first

            // Entries whose priceListId has no known suffix are dropped.
            val prices = filteredPrices.mapNotNull { entry ->
                PriceType.from(entry.priceListId)?.let { it to entry.price }
            }

            // Because the list is sorted newest first, each lookup takes the latest started price
            // of that type. For example, regular entries starting at "2024-01-01" for 5.0 and at
            // "2024-03-01" for 4.0, with an effective date of "2024-04-01", give 4.0.
            val defaultPrice = prices.firstOrNull { it.first == PriceType.DEFAULT }
                ?.second
            val regularPrice = prices.firstOrNull { it.first == PriceType.REGULAR }
                ?.second
            val salePrice = prices.firstOrNull { it.first == PriceType.ON_SALE }
                ?.second

            // Without a default price the whole result is null, even if regular or sale prices
            // exist.
            return defaultPrice?.let { PriceViewData(it, regularPrice, salePrice) }
        }
    }
}
