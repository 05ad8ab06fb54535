/*
 * Builds an expiring, disk-backed cache of product search results for one category path, keyed by
 * the category hierarchy and culture. The class hands its disk store to the base class. Each read
 * call wraps one cache request whose fetch action calls the product search API.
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
class ProductSubCategoriesDataSource(
    private val overtureProductApi: OvertureProductApiV2,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem
) : ExpiringExecutableFlowDataSource<ProductSearchResponse>(
    ExpiringDiskDataSource(json, ProductSearchResponse.serializer(), fileSystem)
) {
    fun read(
        categoryHierarchy: List<String>,
        productSearchRequest: ProductSearchRequest
    ): Flow<DataState<ProductSearchResponse, Throwable>> {
        // The key joins the hierarchy with dashes and then appends the culture. For example,
        // ["men", "shoes"] with culture "en-CA" gives
        // ProductSubCategoriesDataSource_SubCategory_men-shoes_en-CA. Other fields of the search
        // request are not in the key, so requests that differ only there share one cache entry.
        return read(
            ExpiringExecutableFlowDataSourceRequest(
                "ProductSubCategoriesDataSource_SubCategory_${
                    categoryHierarchy.joinToString("-")
                }_${productSearchRequest.cultureName}",
                DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds,
                FlowDataSourceRequest.Type.USE_CACHE,
                { overtureProductApi.searchProducts(productSearchRequest) }
            )
        ).mapToValue()
    }
}
