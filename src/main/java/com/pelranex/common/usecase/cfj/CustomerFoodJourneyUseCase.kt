/*
 * Contract for reading the store scope and product details as flows of DataState; the declared
 * emissions may be null.
 */
package com.pelranex.common.usecase.cfj

import com.dralanor.trikot.datasources.DataState
import com.pelranex.foodjourney.common.models.ProductDetails
import com.pelranex.foodjourney.common.models.ProductDetailsWithDynamicPrices
import kotlinx.coroutines.flow.Flow

interface CustomerFoodJourneyUseCase {
    fun storeScope(): Flow<String?>
    fun getProductDetails(productId: String): Flow<DataState<ProductDetailsWithDynamicPrices, Throwable>?>
    /**
     * Batch lookup whose prices are resolved against the given validity end date.
     */
    fun getProductsDetails(
        productIds: List<String>,
        priceValidityEndDate: String
    ): Flow<DataState<List<ProductDetails>, Throwable>?>
}
