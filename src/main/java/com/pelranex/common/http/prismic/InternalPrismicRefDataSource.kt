/*
 * Fetches the current Prismic ref, which is the first entry of the list returned by getRefs, and
 * keeps it in a disk cache built from ExpiringDiskDataSource with the PrismicRef serializer. The
 * banner-promotion and curated-list sources read it, then use the ref in their own cache keys and
 * API calls.
 */
package com.pelranex.common.http.prismic

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.pelranex.common.datasource.ExpiringDiskDataSource
import com.pelranex.common.datasource.ExpiringExecutableFlowDataSource
import com.pelranex.common.datasource.mapToValue
import com.pelranex.common.extensions.shareInDefault
import com.pelranex.common.http.prismic.model.PrismicRef
import com.pelranex.common.repository.datasource.DataSourceCacheValues
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class InternalPrismicRefDataSource(
    private val prismicApiV2: PrismicApiV2,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem,
) : ExpiringExecutableFlowDataSource<PrismicRef>(
    ExpiringDiskDataSource(
        json,
        PrismicRef.serializer(),
        fileSystem
    )
) {

    fun read(): Flow<DataState<PrismicRef, Throwable>> {
        // The fixed key "PrismicRef" gives a single cache entry, which expires after
        // EXTRA_SMALL_CACHE_TIME in milliseconds.
        val request = ExpiringExecutableFlowDataSourceRequest(
            "PrismicRef",
            DataSourceCacheValues.EXTRA_SMALL_CACHE_TIME.inWholeMilliseconds,
            FlowDataSourceRequest.Type.USE_CACHE
        ) {
            // first() throws NoSuchElementException when the refs list is empty.
            prismicApiV2.getRefs().refs.first()
        }

        // Each call builds a new request and a new CoroutineScope on Dispatchers.Default for
        // sharing.
        return read(request)
            .mapToValue()
            .shareInDefault(CoroutineScope(Dispatchers.Default))
    }

}
