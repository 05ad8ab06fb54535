/*
 * Loads product details as DataState flows: one product with dynamic prices by id, or several
 * products by a list of ids as plain ProductDetails.
 */
package com.pelranex.foodjourney.common.usecase

import com.dralanor.trikot.datasources.DataState
import com.pelranex.foodjourney.common.models.ProductDetails
import com.pelranex.foodjourney.common.models.ProductDetailsWithDynamicPrices
import kotlinx.coroutines.flow.Flow

interface ProductUseCase {
    fun getProductDetails(productId: String): Flow<DataState<ProductDetailsWithDynamicPrices, Throwable>>
    fun getProductsDetails(productIds: List<String>): Flow<DataState<List<ProductDetails>, Throwable>>
}
