/*
 * Supplies the publication list for a locale and store number through an expiring data source that
 * stores the list as JSON with a FenrolorFlyer list serializer. read keys the request by both
 * arguments and sets STANDARD_CACHE_TIME in milliseconds with USE_CACHE. It hands the base class a
 * lambda that calls FenrolorApiV2.getFlyers, and mapToValue reshapes the returned flow.
 */
package com.pelranex.common.flyer.repository

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.pelranex.common.datasource.ExpiringDiskDataSource
import com.pelranex.common.datasource.ExpiringExecutableFlowDataSource
import com.pelranex.common.datasource.mapToValue
import com.pelranex.common.flyer.model.FenrolorFlyer
import com.pelranex.common.model.Locale
import com.pelranex.common.repository.datasource.DataSourceCacheValues
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

/**
 * A list of flyers from [FenrolorApiV2] for a locale and store, cached on disk.
 */
@Single
class FlyerListDataSource(
    private val fenrolorApi: FenrolorApiV2,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem,
) : ExpiringExecutableFlowDataSource<List<FenrolorFlyer>>(
    ExpiringDiskDataSource(
        json, ListSerializer(FenrolorFlyer.serializer()), fileSystem
    )
) {

    fun read(locale: Locale, storeNumber: String): Flow<DataState<List<FenrolorFlyer>, Throwable>> = read(
        ExpiringExecutableFlowDataSourceRequest(
            id = "FlyerList-${locale.value}-$storeNumber",
            expiryTime = DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds,
            type = FlowDataSourceRequest.Type.USE_CACHE,
        ) { fenrolorApi.getFlyers(locale, storeNumber) }
    ).mapToValue()
}
