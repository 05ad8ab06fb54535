/*
 * Serves the full category tree from the Overture product API through an expiring, disk-backed
 * data source. The constructor builds an ExpiringDiskDataSource from the injected Json and the
 * response serializer, so stored values use that format. read wraps the API call in one request,
 * hands it to the inherited read and maps the resulting DataState flow with mapToValue.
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
import com.pelranex.common.http.overture.model.CompleteCategoriesResponse
import com.pelranex.common.model.Locale
import com.pelranex.common.repository.datasource.DataSourceCacheValues
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

/**
 * Koin registers this class as a single instance, and json is kept as a property as well as being
 * passed to the disk source.
 */
@Single
class ProductCompleteCategoriesDataSource(
    private val overtureProductApi: OvertureProductApiV2,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem
) :
    ExpiringExecutableFlowDataSource<CompleteCategoriesResponse>(
        ExpiringDiskDataSource(
            json,
            CompleteCategoriesResponse.serializer(),
            fileSystem,
        )
    ) {
    /**
     * The id embeds the locale's culture, so reads for different cultures use different ids even
     * though the fetch below is the same for all of them.
     */
    fun read(locale: Locale): Flow<DataState<CompleteCategoriesResponse, Throwable>> =
        this.read(
            ExpiringExecutableFlowDataSourceRequest(
                id = "ProductCompleteCategoriesDataSource-${locale.toCulture}",
                expiryTime = DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds,
                type = FlowDataSourceRequest.Type.USE_CACHE
            ) {
                // The call sits inside the request's block rather than being made here, so
                // building the request in read starts no network call by itself.
                overtureProductApi.getCompleteCategories()
            }
        ).mapToValue()
}
