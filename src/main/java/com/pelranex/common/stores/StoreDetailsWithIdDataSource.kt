/*
 * Reads one store's details by its id as a flow of data states, through an expiring disk data
 * source built from the Json instance, the StoreDetails serializer and the file system. Each id
 * gets its own cache key, and a call to the store API supplies the value.
 */
package com.pelranex.common.stores

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.pelranex.common.datasource.ExpiringDiskDataSource
import com.pelranex.common.datasource.ExpiringExecutableFlowDataSource
import com.pelranex.common.datasource.mapToValue
import com.pelranex.common.http.overture.OvertureStoreApi
import com.pelranex.common.http.overture.model.StoreDetails
import com.pelranex.common.repository.datasource.DataSourceCacheValues
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

/**
 * The file system is only passed to the ExpiringDiskDataSource built for the base class.
 */
@Single
class StoreDetailsWithIdDataSource(
    private val overtureStoreApi: OvertureStoreApi,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem,
) : ExpiringExecutableFlowDataSource<StoreDetails>(
    ExpiringDiskDataSource(json, StoreDetails.serializer(), fileSystem),
) {
    /**
     * The key embeds the id, so id 42 gives StoreDetailsId-42 and ids never share an entry. The
     * standard cache time is passed in milliseconds with USE_CACHE, and the lambda wraps
     * getStoreById.
     */
    fun read(storeId: String): Flow<DataState<StoreDetails, Throwable>> =
        read(
            ExpiringExecutableFlowDataSourceRequest(
                "StoreDetailsId-$storeId",
                DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds,
                FlowDataSourceRequest.Type.USE_CACHE,
                { overtureStoreApi.getStoreById(storeId) },
            )
        ).mapToValue()
}
