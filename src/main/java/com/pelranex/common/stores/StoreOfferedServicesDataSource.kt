/*
 * Reads the groups of services that stores offer, for one locale, as a flow of data states. It
 * goes through an expiring disk data source that serializes a list of OvertureOfferedServiceGroup
 * with the Json instance. The key depends only on the locale's culture, and getOfferedServices
 * supplies the value.
 */
package com.pelranex.common.stores

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.pelranex.common.datasource.ExpiringDiskDataSource
import com.pelranex.common.datasource.ExpiringExecutableFlowDataSource
import com.pelranex.common.datasource.mapToValue
import com.pelranex.common.extensions.toCulture
import com.pelranex.common.http.overture.OvertureStoreApi
import com.pelranex.common.http.overture.model.OvertureOfferedServiceGroup
import com.pelranex.common.model.Locale
import com.pelranex.common.repository.datasource.DataSourceCacheValues
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

/**
 * The list serializer lets one cache entry hold every group returned for a locale.
 */
@Single
class StoreOfferedServicesDataSource(
    private val overtureStoreApi: OvertureStoreApi,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem,
) : ExpiringExecutableFlowDataSource<List<OvertureOfferedServiceGroup>>(
    ExpiringDiskDataSource(json, ListSerializer(OvertureOfferedServiceGroup.serializer()), fileSystem),
) {
    /**
     * The key is StoreOfferedServices- followed by locale.toCulture, so locales that map to the
     * same culture share one entry. The standard cache time is used, and the lambda keeps only the
     * results field of the response.
     */
    fun read(locale: Locale): Flow<DataState<List<OvertureOfferedServiceGroup>, Throwable>> =
        read(
            ExpiringExecutableFlowDataSourceRequest(
                "StoreOfferedServices-${locale.toCulture}",
                DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds,
                FlowDataSourceRequest.Type.USE_CACHE,
                { overtureStoreApi.getOfferedServices(locale).results },
            )
        ).mapToValue()
}
