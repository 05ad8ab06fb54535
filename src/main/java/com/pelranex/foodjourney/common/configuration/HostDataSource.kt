/*
 * Contract the host supplies for its state and product data: store, login and Voila status arrive
 * as flows, the brand name as a plain string, and product lookups as flows of DataState that carry
 * a Throwable on failure.
 */
package com.pelranex.foodjourney.common.configuration

import com.dralanor.trikot.datasources.DataState
import com.pelranex.foodjourney.common.models.ProductDetails
import com.pelranex.foodjourney.common.models.ProductDetailsWithDynamicPrices
import kotlinx.coroutines.flow.Flow

interface HostDataSource {
    val isInVoila: Flow<Boolean>
    val storeScope: Flow<String>
    val brandName: String
    val isLoggedIn: Flow<Boolean>
    fun getProductDetails(productId: String): Flow<DataState<ProductDetailsWithDynamicPrices, Throwable>>
    fun getProductsDetails(
        productIds: List<String>, priceValidityEndDate: String
    ): Flow<DataState<List<ProductDetails>, Throwable>>
}
