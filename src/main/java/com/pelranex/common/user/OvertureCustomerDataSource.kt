/*
 * Serves the customer record as a flow of data states, backed by a disk cache that serializes
 * OvertureCustomer with the JSON_OVERTURE Json instance. Each read wraps the logged-in API call in
 * an expiring request handed to the inherited read. The base class clears memory and deletes this
 * id's disk entry whenever authentication enters AUTHENTICATED.
 */
package com.pelranex.common.user

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.pelranex.common.authentication.OvertureAuthenticationRepository
import com.pelranex.common.datasource.ExpiringDiskDataSource
import com.pelranex.common.datasource.mapToValue
import com.pelranex.common.http.overture.OvertureLoggedInApi
import com.pelranex.common.http.overture.model.OvertureCustomer
import com.pelranex.common.repository.datasource.DataSourceCacheValues
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class OvertureCustomerDataSource(
    private val overtureLoggedInApi: OvertureLoggedInApi,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem,
    overtureAuthenticationRepository: OvertureAuthenticationRepository
) : BaseLoggedInDataSource<OvertureCustomer>(
    cacheDataSource = ExpiringDiskDataSource(
        json = json,
        dataSerializer = OvertureCustomer.serializer(),
        fileSystem = fileSystem
    ),
    overtureAuthenticationRepository = overtureAuthenticationRepository
) {
    /**
     * Shared by the read request and getCacheableId, so the deleted disk entry is the same one
     * read stores.
     */
    private val cacheableId = "OvertureCustomer"

    override fun getCacheableId(): String {
        return cacheableId
    }

    fun read(
        requestType: FlowDataSourceRequest.Type = FlowDataSourceRequest.Type.USE_CACHE
    ): Flow<DataState<OvertureCustomer, Throwable>> {
        // The cache lifetime is STANDARD_CACHE_TIME in whole milliseconds, and requestType
        // defaults to USE_CACHE before being passed as the request type.
        return read(
            request = ExpiringExecutableFlowDataSourceRequest(
                id = cacheableId,
                expiryTime = DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds,
                type = requestType,
                executable = {
                    println("Fetching customer from API")
                    overtureLoggedInApi.getCustomer()
                }
            )
        ).mapToValue()
    }
}
