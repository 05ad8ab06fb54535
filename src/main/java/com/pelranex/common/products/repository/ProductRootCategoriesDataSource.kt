/*
 * Loads the root product categories from the API and caches them on disk as a JSON list of
 * CategoryCommon. Entries expire after the standard cache time. The parent data source takes the
 * disk cache in its constructor, and read() builds a request that names the cache entry, its
 * expiry and the fetch to run.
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
import com.pelranex.common.products.model.CategoryCommon
import com.pelranex.common.repository.datasource.DataSourceCacheValues
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class ProductRootCategoriesDataSource(
    private val overtureProductApi: OvertureProductApiV2,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem,
) : ExpiringExecutableFlowDataSource<List<CategoryCommon>>(
    ExpiringDiskDataSource(
        json = json,
        dataSerializer = ListSerializer(CategoryCommon.serializer()),
        fileSystem = fileSystem,
    )
) {
    /**
     * The id embeds the locale's culture, so each locale has its own cache entry and expiry. With
     * USE_CACHE as the request type, the executable is the API call that supplies the data for
     * this entry, and its categories list is what gets stored.
     */
    fun read(locale: Locale): Flow<DataState<List<CategoryCommon>, Throwable>> {
        return read(
            ExpiringExecutableFlowDataSourceRequest(
                id = "ProductRootCategoriesDataSource-${locale.toCulture}",
                expiryTime = DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds,
                type = FlowDataSourceRequest.Type.USE_CACHE,
                executable = {
                    overtureProductApi.getRootCategories().categories
                },
            ),
        ).mapToValue()
    }
}
