package com.pelranex.common.lists.repository.prices

import com.pelranex.common.lists.model.ProductPriceResponse
import org.reactivestreams.Publisher

/**
 * Prices are looked up by product id through a stream of lists of prices.
 */
interface PriceRepository {
    /**
     * Note, prices are obtained for the current period start date, or now.
     */
    fun getPricesForProducts(
        productIds: List<String>,
    ): Publisher<List<ProductPriceResponse>>
}
