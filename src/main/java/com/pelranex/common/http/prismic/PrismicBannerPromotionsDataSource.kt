/*
 * Loads banner promotions for a locale from Prismic, chained on the ref from
 * InternalPrismicRefDataSource. Each ref value starts a disk-cached request whose key holds both
 * the ref and the locale's Prismic language, so a new ref reads a fresh entry rather than older
 * content. flatMapLatest drops the inner flow of the previous ref once a new one arrives.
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
import com.pelranex.common.http.prismic.model.BannerPromotion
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
class PrismicBannerPromotionsDataSource constructor(
    internal val prismicApiV2: PrismicApiV2,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem,
    private val refDataSource: InternalPrismicRefDataSource,
) : ExpiringExecutableFlowDataSource<List<BannerPromotion>>(ExpiringDiskDataSource(
    json,
    ListSerializer(BannerPromotion.serializer()),
    fileSystem
)) {

    fun read(locale: Locale): Flow<DataState<List<BannerPromotion>, Throwable>> {
        return refDataSource.read()
            .filterValue()
            .flatMapLatest {
                // A null ref emits one error state with IllegalStateException and makes no API
                // call. Key example: ref "X" and language "L" give "PrismicBannerPromotions_X_L".
                it.ref?.let { ref ->
                    read(ExpiringExecutableFlowDataSourceRequest(
                        "PrismicBannerPromotions_${ref}_${locale.toPrismicLang}",
                        DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds,
                        FlowDataSourceRequest.Type.USE_CACHE
                    ) {
                        // Results whose data is null are dropped, so the cached list can be
                        // shorter than the results.
                        prismicApiV2.getBannerPromotions(locale, ref).results.mapNotNull { it.data }
                    })
                        .mapToValue()
                } ?: flowOf(stateDataError(IllegalStateException("No ref available")))
            }
    }
}
