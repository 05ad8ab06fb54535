/*
 * Loads the sections of the loyalty partner program details page for a locale from the Prismic API
 * and caches them as a JSON list on disk through the expiring base class. Reading follows the
 * current content ref, and each new ref replaces the previous request. The cache key combines
 * language and ref. A value without a ref yields one error state instead of data.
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
import com.pelranex.common.model.Locale
import com.pelranex.common.offers.model.PrismicLoyaltyPartnerProgramDetailsPageSection
import com.pelranex.common.repository.datasource.DataSourceCacheValues
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

/**
 * Koin shares one instance, and the disk cache serializes the section list with the injected Json.
 */
@Single
class PrismicLoyaltyPartnerProgramDetailsDataSource internal constructor(
    private val prismicApiV2: PrismicApiV2,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem,
    private val refDataSource: InternalPrismicRefDataSource,
) : ExpiringExecutableFlowDataSource<List<PrismicLoyaltyPartnerProgramDetailsPageSection>>(
    ExpiringDiskDataSource(
        json,
        ListSerializer(PrismicLoyaltyPartnerProgramDetailsPageSection.serializer()),
        fileSystem
    )
 ) {

    /**
     * Unlike the banner source there is no liveOnly flag, so the key depends only on locale and
     * ref; for ref R it is PrismicLoyaltyPartnerProgramDetails_<lang>_R.
     */
    fun read(
        locale: Locale
    ): Flow<DataState<List<PrismicLoyaltyPartnerProgramDetailsPageSection>, Throwable>> {
        // transformLatest drops the running emission when a newer ref value comes in.
        return refDataSource.read().filterValue().transformLatest { prismicRef ->
            emitAll(
                prismicRef.ref?.let { ref ->
                    read(
                        ExpiringExecutableFlowDataSourceRequest(
                            "PrismicLoyaltyPartnerProgramDetails_${locale.toPrismicLang}_$ref",
                            DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds,
                            FlowDataSourceRequest.Type.USE_CACHE,
                        ) {
                            // Only the first page result is used. Null results, an empty result
                            // list, a first result with no data or missing sections all produce an
                            // empty list rather than an error.
                            prismicApiV2.getLoyaltyPartnerProgramDetailsPage(
                                locale,
                                ref
                            ).results?.let { it ->
                                it.firstOrNull()?.data?.sections
                            } ?: emptyList()
                        }
                    ).mapToValue()
                } ?: flowOf(
                    IllegalStateException("No ref available").stateDataError()
                )
            )
        }
    }
}
