/*
 * Declares product lookups as flows of DataState that carry either a result or a Throwable: one
 * product with dynamic prices, or a list of products for a flyer end date.
 */
package com.pelranex.foodjourney.common.repository

import com.dralanor.trikot.datasources.DataState
import com.pelranex.foodjourney.common.models.ProductDetails
import com.pelranex.foodjourney.common.models.ProductDetailsWithDynamicPrices
import kotlinx.coroutines.flow.Flow

interface ProductRepository {
    fun getProduct(productId: String): Flow<DataState<ProductDetailsWithDynamicPrices, Throwable>>
    fun getProducts(productIds: List<String>, flyerEndDate: String): Flow<DataState<List<ProductDetails>, Throwable>>
}
