/*
 * Builds a per-locale stream of maintenance page states by waiting on the current Prismic ref from
 * refDataSource and, for each ref, running an expiring request through the inherited read that is
 * backed by an ExpiringDiskDataSource keyed by a request id. The network call to prismicApiV2 runs
 * only inside that request's executable, so the disk cache and expiry decide when it actually
 * happens.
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
import com.pelranex.common.http.prismic.model.MaintenancePage
import com.pelranex.common.model.Locale
import com.pelranex.common.repository.datasource.DataSourceCacheValues
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

/**
 * A data source that fetches the maintenance page data from Prismic.
 *
 * @property prismicApiV2 The Prismic API.
 * @property json The JSON serializer.
 * @param fileSystem The file system.
 * @property refDataSource The source of the current Prismic ref.
 */
@Single
class PrismicMaintenancePageDataSource(
    private val prismicApiV2: PrismicApiV2,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem,
    private val refDataSource: InternalPrismicRefDataSource,
) :
    ExpiringExecutableFlowDataSource<MaintenancePage>(
        ExpiringDiskDataSource(json, MaintenancePage.serializer(), fileSystem),
    ) {
    /**
     * Reads the maintenance page data.
     *
     * @param locale The locale.
     * @return The maintenance page data.
     */
    fun read(locale: Locale): Flow<DataState<MaintenancePage, Throwable>> {
        // transformLatest cancels the in-flight inner flow whenever a newer ref arrives, so only
        // the latest ref's result is emitted. The cache id holds only the locale's Prismic
        // language, not the ref, so a new ref reuses the same cached entry for that locale, and
        // REFRESH_CACHE is passed with it. A null ref emits a single error state without calling
        // the API.
        return refDataSource.read().filterValue().transformLatest { prismicRef ->
            emitAll(
                prismicRef.ref?.let { ref ->
                    read(
                        ExpiringExecutableFlowDataSourceRequest(
                            id = "PrismicMaintenance_${locale.toPrismicLang}",
                            expiryTime = DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds,
                            type = FlowDataSourceRequest.Type.REFRESH_CACHE,
                            executable = {
                                prismicApiV2.getMaintenancePage(
                                    locale = locale,
                                    ref = ref
                                )
                            },
                        )
                    ).mapToValue()
                } ?: flowOf(stateDataError(IllegalStateException("No ref available"))),
            )
        }
    }
}
