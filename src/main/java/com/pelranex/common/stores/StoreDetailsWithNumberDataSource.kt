/*
 * Reads one store's details by its store number as a flow of data states, through an expiring disk
 * data source that uses the Json instance, the StoreDetails serializer and the file system. Each
 * number has its own cache key, and getStoreByNumber on the store API supplies the value.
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
 * The file system is used only to build the ExpiringDiskDataSource given to the base class.
 */
@Single
class StoreDetailsWithNumberDataSource(
    private val overtureStoreApi: OvertureStoreApi,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem,
) : ExpiringExecutableFlowDataSource<StoreDetails>(
    ExpiringDiskDataSource(json, StoreDetails.serializer(), fileSystem),
) {
    /**
     * The key prefix StoreDetailsNumber differs from the id source's StoreDetailsId, so number 42
     * gives StoreDetailsNumber-42 and cannot match id 42. The cache time is the standard one in
     * milliseconds.
     */
    fun read(storeNumber: String): Flow<DataState<StoreDetails, Throwable>> =
        read(
            ExpiringExecutableFlowDataSourceRequest(
                "StoreDetailsNumber-$storeNumber",
                DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds,
                FlowDataSourceRequest.Type.USE_CACHE,
                { overtureStoreApi.getStoreByNumber(storeNumber) },
            )
        ).mapToValue()
}
