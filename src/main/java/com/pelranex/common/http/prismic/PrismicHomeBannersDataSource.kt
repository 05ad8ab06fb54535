/*
 * Reads the home banners for a locale and live-only flag from the Prismic API, keyed to the
 * current Prismic ref, and caches the list on disk with an expiry. Every state of the ref flow is
 * mapped. Data with a ref starts a cached read through the inherited read(request). Data without a
 * ref, or an error, gives a "No ref available" error, and pending stays pending. The caller
 * chooses the request type.
 */
package com.pelranex.common.http.prismic

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.ExpiringExecutableFlowDataSourceRequest
import com.dralanor.trikot.datasources.flow.FlowDataSourceRequest
import com.pelranex.common.datasource.ExpiringDiskDataSource
import com.pelranex.common.datasource.ExpiringExecutableFlowDataSource
import com.pelranex.common.datasource.mapToValue
import com.pelranex.common.extensions.toPrismicLang
import com.pelranex.common.helper.stateDataError
import com.pelranex.common.helper.stateDataPending
import com.pelranex.common.http.prismic.model.HomeBanner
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
class PrismicHomeBannersDataSource(
    private val prismicApiV2: PrismicApiV2,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem,
    private val refDataSource: InternalPrismicRefDataSource
) : ExpiringExecutableFlowDataSource<List<HomeBanner>>(
    ExpiringDiskDataSource(
        json,
        ListSerializer(HomeBanner.serializer()),
        fileSystem
    )
) {

    /**
     * A key such as PrismicHomeBanners_<lang>_true_<ref> includes the locale, liveOnly and ref, so
     * each combination has its own cache entry.
     */
    fun read(
        locale: Locale,
        liveOnly: Boolean,
        requestType: FlowDataSourceRequest.Type
    ): Flow<DataState<List<HomeBanner>, Throwable>> {
        return refDataSource.read().flatMapLatest {
            when (it) {
                is DataState.Data -> {
                    it.value?.ref?.let { ref ->
                        read(
                            ExpiringExecutableFlowDataSourceRequest(
                                "PrismicHomeBanners_${locale.toPrismicLang}_${liveOnly}_$ref",
                                DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds, requestType
                            ) {
                                // Banners whose data is null are dropped, so the cached list can
                                // be shorter than the API results or even empty.
                                prismicApiV2.getHomeBanners(
                                    locale,
                                    liveOnly,
                                    ref
                                ).results.mapNotNull { prismicHomeBanner -> prismicHomeBanner.data }
                            }).mapToValue()
                    } ?: (flowOf(
                        stateDataError(
                            IllegalStateException("No ref available")
                        )
                    ))
                }

                is DataState.Error -> {
                    // The ref source's own error is not forwarded here, so callers see the same
                    // error as for a missing ref.
                    flowOf(
                        stateDataError(
                            IllegalStateException("No ref available")
                        )
                    )
                }

                is DataState.Pending -> {
                    // Pending from the ref source is passed on, and no banner read starts until a
                    // ref is available.
                    flowOf(
                        stateDataPending()
                    )
                }
            }
        }
    }
}
