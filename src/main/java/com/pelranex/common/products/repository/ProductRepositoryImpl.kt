/*
 * Exposes product search, details, UPC lookup and price reads by delegating to data sources and
 * wrapping their results as DataState streams. Detail and UPC reads follow the configuration flow
 * and restart the data source read with the new locale whenever the configuration emits. Price
 * reads and the effective-date stream pass dates through the same UTC formatter, so a date sent to
 * the price source is in the same string form as the one published by getPriceEffectiveDate.
 */
package com.pelranex.common.products.repository

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.date.DateRepository
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.helper.stateDataError
import com.pelranex.common.helper.stateDataPending
import com.pelranex.common.lists.model.ProductPriceResponse
import com.pelranex.common.products.model.ProductDetails
import com.pelranex.common.products.model.ProductSearchRequest
import com.pelranex.common.products.model.ProductSearchResponse
import com.soywiz.klock.DateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class ProductRepositoryImpl(
    private val searchProductsDatasource: SearchProductsDataSource,
    private val productDetailsDataSource: ProductDetailsDataSource,
    private val productDetailsByIdsDataSource: ProductDetailsByIdsDataSource,
    private val productPricesDataSource: ProductPricesDataSource,
    private val productByUpcDataSource: ProductByUpcDataSource,
    private val dateRepository: DateRepository,
    private val dateFormatter: DateFormatter,
    private val configurationRepository: ConfigurationRepository,
) : ProductRepository {
    override fun getProducts(request: ProductSearchRequest): Publisher<DataState<ProductSearchResponse, Throwable>> {
        // The request's hashCode, as a string, is the read key, so two requests that are equal
        // under equals() share one key.
        return searchProductsDatasource.read(request, request.hashCode().toString()).asPublisher()
    }

    /**
     * transformLatest cancels the read for the previous locale as soon as a new configuration
     * arrives, so old-locale results stop being emitted; shared() lets several subscribers use one
     * upstream read instead of one each.
     */
    override fun getProductDetails(productId: String): Publisher<DataState<ProductDetails, Throwable>> {
        return configurationRepository.configuration()
            .transformLatest { configuration ->
                emitAll(productDetailsDataSource.read(productId = productId, configuration.locale))
            }
            .asPublisher()
            .shared()
    }

    /**
     * Same locale-following pattern as the single-id overload, but returned as a Flow and not
     * shared, so each collector starts its own reads.
     */
    override fun getProductDetails(productIds: List<String>): Flow<DataState<List<ProductDetails>, Throwable>> =
        configurationRepository.configuration()
            .transformLatest { configuration ->
                emitAll(productDetailsByIdsDataSource.read(productIds = productIds, configuration.locale))
            }

    override fun getProductByUpc(upc: String): Flow<DataState<ProductDetails, Throwable>> =
        configurationRepository.configuration()
            .transformLatest { configuration ->
                emitAll(productByUpcDataSource.read(upc, configuration.locale))
            }

    /**
     * Each date from the period stream is turned into the formatted effective-date string.
     */
    override fun getPriceEffectiveDate(): Flow<String> {
        return dateRepository.getCurrentPeriodStartDateOrNow().map { toEffectiveDate(it) }.asFlow()
    }

    override fun getProductPrice(productId: String, validityStartDate: DateTime): Flow<DataState<ProductPriceResponse, Throwable>> {
        // The source yields a list of prices; only its first entry is kept.
        return productPricesDataSource.read(productId, toEffectiveDate(validityStartDate)).map { dataState ->
            when {
                // A non-empty value wins even while the state is still pending, so cached prices
                // show at once; a pending state with no value stays pending, and anything else,
                // including an empty list, becomes an error.
                dataState.value()?.isNotEmpty() == true -> stateDataData(dataState.value()!!.first())
                dataState.isPending() -> stateDataPending()
                else -> stateDataError(Throwable("Unable to get product list"))
            }
        }
    }

    private fun toEffectiveDate(date: DateTime): String {
        // The date is converted to UTC before formatting, giving seven fractional-second digits
        // and a zone offset in the output.
        return dateFormatter.format(date = date.utc, format = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ")
    }
}
