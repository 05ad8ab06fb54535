/*
 * Reads the list of stores near a point as a flow of data states, through an expiring disk data
 * source that serializes a list of Store values with the Json instance. The cache key comes from
 * the position and radius, and the API's getStores result supplies the list.
 */
package com.pelranex.common.stores

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.pelranex.common.datasource.ExpiringDiskDataSource
import com.pelranex.common.datasource.ExpiringExecutableFlowDataSource
import com.pelranex.common.datasource.mapToValue
import com.pelranex.common.http.overture.OvertureStoreApi
import com.pelranex.common.http.overture.model.Store
import com.pelranex.common.repository.datasource.DataSourceCacheValues
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

/**
 * The disk source is given ListSerializer(Store.serializer()), so a whole list is stored under
 * each key.
 */
@Single
class StoreListDataSource(
    private val overtureStoreApi: OvertureStoreApi,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem,
) : ExpiringExecutableFlowDataSource<List<Store>>(
    ExpiringDiskDataSource(json, ListSerializer(Store.serializer()), fileSystem),
) {
    /**
     * The key is built from latitude, longitude and radius, so 45.5, -73.6 and 10 give
     * StoreList-45.5--73.6-10. The small cache time applies here, not the standard one. The lambda
     * keeps only the stores field of the response, and maximumItems is used only in that call.
     */
    fun read(latitude: Double, longitude: Double, maximumItems: Int, radius: Int): Flow<DataState<List<Store>, Throwable>> =
        read(
            ExpiringExecutableFlowDataSourceRequest(
                "StoreList-$latitude-$longitude-$radius",
                DataSourceCacheValues.SMALL_CACHE_TIME.inWholeMilliseconds,
                FlowDataSourceRequest.Type.USE_CACHE,
                { overtureStoreApi.getStores(latitude, longitude, maximumItems, radius).stores },
            )
        ).mapToValue()
}
