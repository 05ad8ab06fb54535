/*
 * Fetches and caches the details of one product through an expiring disk data source. read asks
 * the API for a one-element id list and keeps the first returned entry. An empty result makes the
 * fetch block throw ProductNotFoundException instead of producing a null value. Apart from that,
 * the request setup matches the batch source: a standard cache time, USE_CACHE, and mapToValue on
 * the resulting flow.
 */
package com.pelranex.common.products.repository

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.pelranex.common.datasource.ExpiringDiskDataSource
import com.pelranex.common.datasource.ExpiringExecutableFlowDataSource
import com.pelranex.common.datasource.mapToValue
import com.pelranex.common.extensions.toCulture
import com.pelranex.common.http.overture.OvertureProductApiV2
import com.pelranex.common.model.Locale
import com.pelranex.common.products.model.ProductDetails
import com.pelranex.common.repository.datasource.DataSourceCacheValues
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class ProductDetailsDataSource(
    private val overtureProductApiV2: OvertureProductApiV2,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem
) :
    ExpiringExecutableFlowDataSource<ProductDetails>(
        ExpiringDiskDataSource(
            json,
            ProductDetails.serializer(),
            fileSystem,
        )
    ) {

    /**
     * For productId "123" the id is "ProductDetails-123-" followed by the locale's culture. The
     * locale shapes only this id and is not passed to the API.
     */
    fun read(productId: String, locale: Locale): Flow<DataState<ProductDetails, Throwable>> =
        this.read(
            ExpiringExecutableFlowDataSourceRequest(
                id = "ProductDetails-${productId}-${locale.toCulture}",
                expiryTime = DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds,
                type = FlowDataSourceRequest.Type.USE_CACHE
            ) {
                // firstOrNull combined with the Elvis throw turns an empty products list into
                // ProductNotFoundException carrying the requested id. If more than one entry comes
                // back, only the first is kept.
                overtureProductApiV2.getProductDetails(
                    productIds = listOf(productId)
                ).products.firstOrNull()
                    ?: throw ProductNotFoundException(
                        productId
                    )

            }
        ).mapToValue()
}
