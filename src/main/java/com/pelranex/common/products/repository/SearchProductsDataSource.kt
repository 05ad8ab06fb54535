/*
 * Caches product search responses on disk with the standard expiry, under a key chosen by the
 * caller. The disk store goes to the base class, and read builds one cache request per call with
 * the product search API call as its fetch action.
 */
package com.pelranex.common.products.repository

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.pelranex.common.datasource.ExpiringDiskDataSource
import com.pelranex.common.datasource.ExpiringExecutableFlowDataSource
import com.pelranex.common.datasource.mapToValue
import com.pelranex.common.http.overture.OvertureProductApiV2
import com.pelranex.common.products.model.ProductSearchRequest
import com.pelranex.common.products.model.ProductSearchResponse
import com.pelranex.common.repository.datasource.DataSourceCacheValues
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class SearchProductsDataSource(
    private val overtureProductApiV2: OvertureProductApiV2,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem
) : ExpiringExecutableFlowDataSource<ProductSearchResponse>(
    ExpiringDiskDataSource(json, ProductSearchResponse.serializer(), fileSystem)
) {
    /**
     * cacheableId is the whole cache key, so distinct searches need distinct ids; two different
     * requests sent with the same id share one cached response.
     */
    fun read(productSearchRequest: ProductSearchRequest, cacheableId: String):
            Flow<DataState<ProductSearchResponse, Throwable>> {
        // The expiry is STANDARD_CACHE_TIME in milliseconds, and mapToValue turns the result into
        // the DataState flow returned here.
        return read(
            ExpiringExecutableFlowDataSourceRequest(
                cacheableId,
                DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds,
                FlowDataSourceRequest.Type.USE_CACHE,
                { overtureProductApiV2.searchProducts(productSearchRequest) }
            )
        ).mapToValue()
    }
}
