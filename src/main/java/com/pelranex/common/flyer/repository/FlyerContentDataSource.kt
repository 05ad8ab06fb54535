/*
 * Serves flyer content for a URL through an expiring data source whose store encodes values with
 * the injected Json and the FenrolorFlyerContent serializer. read builds a request keyed by the
 * URL, and its lambda fetches through FenrolorApiV2.getFlyerContent only when the base class runs
 * it. mapToValue then reshapes the resulting state flow.
 */
package com.pelranex.common.flyer.repository

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.pelranex.common.datasource.ExpiringDiskDataSource
import com.pelranex.common.datasource.ExpiringExecutableFlowDataSource
import com.pelranex.common.datasource.mapToValue
import com.pelranex.common.flyer.model.FenrolorFlyerContent
import com.pelranex.common.repository.datasource.DataSourceCacheValues
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class FlyerContentDataSource(
    private val fenrolorApi: FenrolorApiV2,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem
) : ExpiringExecutableFlowDataSource<FenrolorFlyerContent>(
    ExpiringDiskDataSource(
        json, FenrolorFlyerContent.serializer(),
        fileSystem
    )
) {

    fun read(url: String): Flow<DataState<FenrolorFlyerContent, Throwable>> = read(
        ExpiringExecutableFlowDataSourceRequest(
            id = "FlyerContent-$url",
            expiryTime = DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds,
            type = FlowDataSourceRequest.Type.USE_CACHE,
        ) { fenrolorApi.getFlyerContent(url) }
    ).mapToValue()

}
