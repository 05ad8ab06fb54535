/*
 * Reads the home alert for a locale from the Prismic API, keyed to the current Prismic ref, and
 * caches it on disk with an expiry. Each ref value from refDataSource starts a cached read through
 * the inherited read(request), and mapToValue maps the result. A null ref gives a single error
 * state instead.
 */
package com.pelranex.common.http.prismic

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.pelranex.common.datasource.ExpiringDiskDataSource
import com.pelranex.common.datasource.ExpiringExecutableFlowDataSource
import com.pelranex.common.datasource.mapToValue
import com.pelranex.common.extensions.toPrismicLang
import com.pelranex.common.helper.stateDataError
import com.pelranex.common.http.prismic.model.HomeAlert
import com.pelranex.common.model.Locale
import com.pelranex.common.repository.datasource.DataSourceCacheValues
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

/**
 * Disk cache entries are stored with the HomeAlert serializer and the named Json instance.
 */
@Single
class PrismicHomeAlertDataSource(
    private val prismicApiV2: PrismicApiV2,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem,
    private val refDataSource: InternalPrismicRefDataSource
) : ExpiringExecutableFlowDataSource<HomeAlert>(
    ExpiringDiskDataSource(
        json,
        HomeAlert.serializer(),
        fileSystem
    )
) {

    /**
     * nowEpochTimestamp is passed only to the API call and is not part of the cache key, so while
     * an entry is unexpired a stored alert is returned for a later timestamp.
     */
    fun read(locale: Locale, nowEpochTimestamp: Long): Flow<DataState<HomeAlert, Throwable>> {
        // flatMapLatest drops the running alert read whenever a new ref arrives, and since the ref
        // is in the key, a ref change reads a separate cache entry.
        return refDataSource.read().filterValue().flatMapLatest { prismicRef ->
            prismicRef.ref?.let { ref ->
                read(
                    ExpiringExecutableFlowDataSourceRequest(
                        "PrismicAlert_${locale.toPrismicLang}_$ref",
                        DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds,
                        FlowDataSourceRequest.Type.USE_CACHE
                    ) {
                        prismicApiV2.getHomeAlert(locale, ref, nowEpochTimestamp)
                    }
                ).mapToValue()
            } ?: (flowOf(
                stateDataError(
                    IllegalStateException("No ref available")
                )
            ))
        }
    }
}
