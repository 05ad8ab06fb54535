package com.pelranex.common.products.repository

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.lists.model.ProductPriceResponse
import com.pelranex.common.products.model.ProductDetails
import com.pelranex.common.products.model.ProductSearchRequest
import com.pelranex.common.products.model.ProductSearchResponse
import com.soywiz.klock.DateTime
import kotlinx.coroutines.flow.Flow
import org.reactivestreams.Publisher

/**
 * Read access to product data. Single-product details and search return Publisher, while the other
 * calls return Flow.
 */
interface ProductRepository {
    fun getProductDetails(productId: String): Publisher<DataState<ProductDetails, Throwable>>
    fun getProductDetails(productIds: List<String>): Flow<DataState<List<ProductDetails>, Throwable>>
    fun getProductByUpc(upc: String): Flow<DataState<ProductDetails, Throwable>>
    /**
     * The start date is a date rather than a date string, unlike the price data source, so
     * callers must convert between the two.
     */
    fun getProductPrice(
        productId: String,
        validityStartDate: DateTime,
    ): Flow<DataState<ProductPriceResponse, Throwable>>

    fun getProducts(request: ProductSearchRequest): Publisher<DataState<ProductSearchResponse, Throwable>>
    /**
     * The emitted value may be null.
     */
    fun getPriceEffectiveDate(): Flow<String?>
}
