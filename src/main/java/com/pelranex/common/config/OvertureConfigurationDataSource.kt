/*
 * Supplies the Overture configuration response from an expiring disk cache, and fetches it from
 * the authenticated API through a request block. The constructor builds the disk cache with the
 * JSON_OVERTURE Json and the response serializer. read wraps that fetch in a request with a fixed
 * id and expiry, passes it to the inherited read, and then applies mapToValue to the resulting
 * stream.
 */
package com.pelranex.common.config

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.pelranex.common.bootstrap.bootStateLog
import com.pelranex.common.datasource.ExpiringDiskDataSource
import com.pelranex.common.datasource.ExpiringExecutableFlowDataSource
import com.pelranex.common.datasource.mapToValue
import com.pelranex.common.http.overture.OvertureAuthenticatedApi
import com.pelranex.common.http.overture.model.OvertureConfigurationResponse
import com.pelranex.common.repository.datasource.DataSourceCacheValues

import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json

import okio.FileSystem

import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class OvertureConfigurationDataSource(
    private val overtureAuthenticatedApi: OvertureAuthenticatedApi,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem,
) : ExpiringExecutableFlowDataSource<OvertureConfigurationResponse>(
    cacheDataSource = ExpiringDiskDataSource(
        json = json,
        fileSystem = fileSystem,
        dataSerializer = OvertureConfigurationResponse.serializer()
    )
) {

    /**
     * forceRefresh picks REFRESH_CACHE instead of USE_CACHE. Every call uses the same id, and
     * STANDARD_CACHE_TIME is converted to whole milliseconds for the expiry.
     */
    fun read(forceRefresh: Boolean = false): Flow<DataState<OvertureConfigurationResponse, Throwable>> =
        ExpiringExecutableFlowDataSourceRequest<OvertureConfigurationResponse>(
            id = "OvertureConfigurationResponse",
            type = if (forceRefresh) FlowDataSourceRequest.Type.REFRESH_CACHE else FlowDataSourceRequest.Type.USE_CACHE,
            expiryTime = DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds
        ) {
            // Writes to the boot-state log first, so each network fetch made by this block is
            // recorded.
            bootStateLog("Refreshing Overture configuration cache")
            overtureAuthenticatedApi.getConfiguration()
        }.let(::read).mapToValue()
}
