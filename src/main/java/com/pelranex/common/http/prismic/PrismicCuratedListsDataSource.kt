/*
 * Loads curated lists for a locale from Prismic, chained on the ref from
 * InternalPrismicRefDataSource. For each ref value it runs a disk-cached request whose Type the
 * caller chooses, and flatMapLatest switches to the request for the newest ref. A missing ref
 * yields an error state and no network call.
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
import com.pelranex.common.http.prismic.model.CuratedList
import com.pelranex.common.model.Locale
import com.pelranex.common.repository.datasource.DataSourceCacheValues
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class PrismicCuratedListsDataSource constructor(
    internal val prismicApiV2: PrismicApiV2,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem,
    private val refDataSource: InternalPrismicRefDataSource,
) : ExpiringExecutableFlowDataSource<List<CuratedList>>(
    ExpiringDiskDataSource(
        json,
        ListSerializer(CuratedList.serializer()),
        fileSystem
    )
) {

    /**
     * nowEpochTimestamp and previewMode reach the API call but not the cache key. Calls with the
     * same locale and ref therefore share one cached entry for STANDARD_CACHE_TIME, whatever these
     * two values are.
     */
    fun read(
        locale: Locale,
        nowEpochTimestamp: Long,
        previewMode: Boolean,
        type: FlowDataSourceRequest.Type
    ): Flow<DataState<List<CuratedList>, Throwable>> {
        // Key example: language "L" and ref "X" give "PrismicCuratedLists_L_X". The language comes
        // before the ref, the reverse of the banner key.
        return refDataSource.read().filterValue()
            .flatMapLatest { prismicRef ->
                // The ref string is used both in the cache key and in the API call.
                prismicRef.ref?.let { ref ->
                    read(ExpiringExecutableFlowDataSourceRequest(
                        "PrismicCuratedLists_${locale.toPrismicLang}_$ref",
                        DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds,
                        type
                    ) {
                        // The API result is cached as returned; unlike the banner list, no
                        // mapNotNull step drops entries.
                        prismicApiV2.getCuratedLists(locale, ref, nowEpochTimestamp, previewMode)
                    })
                        .mapToValue()
                } ?: flowOf(stateDataError(IllegalStateException("No ref available")))
            }
    }

}
