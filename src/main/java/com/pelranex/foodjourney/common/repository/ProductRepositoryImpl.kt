/*
 * Implements ProductRepository as a thin pass-through: each call returns the HostDataSource flow
 * for the same arguments. It adds no caching, mapping or error handling of its own.
 */
package com.pelranex.foodjourney.common.repository

import com.dralanor.trikot.datasources.DataState
import com.pelranex.foodjourney.common.configuration.HostDataSource
import com.pelranex.foodjourney.common.models.ProductDetails
import com.pelranex.foodjourney.common.models.ProductDetailsWithDynamicPrices
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single

@Single
class ProductRepositoryImpl(
    private val hostDataSource: HostDataSource
) : ProductRepository {
    override fun getProduct(productId: String): Flow<DataState<ProductDetailsWithDynamicPrices, Throwable>> {
        return hostDataSource.getProductDetails(productId)
    }

    /**
     * The ids and the end date are forwarded unchanged, and so is the order of the ids.
     */
    override fun getProducts(productIds: List<String>, flyerEndDate: String): Flow<DataState<List<ProductDetails>, Throwable>> {
        return hostDataSource.getProductsDetails(productIds, flyerEndDate)
    }
}
