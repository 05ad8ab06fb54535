/*
 * Loads the loyalty partner banners for a locale from the Prismic API, keyed by the current
 * content ref, and caches each list as JSON on disk through the expiring base class. The public
 * read follows the ref source. Each new ref replaces the running request, builds a cache key from
 * ref, language and liveOnly, and emits the states of the cached or fetched list. If a ref value
 * carries no ref, a single error state is emitted instead.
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
import com.pelranex.common.offers.model.LoyaltyPartnerBanner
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
 * Koin shares one instance, and the disk cache passed to the base class serializes the whole
 * banner list with the injected Json.
 */
@Single
class PrismicLoyaltyPartnerBannerDataSource internal constructor(
    private val prismicApiV2: PrismicApiV2,
    @Named("JSON_OVERTURE") private val json: Json,
    fileSystem: FileSystem,
    private val refDataSource: InternalPrismicRefDataSource,
) : ExpiringExecutableFlowDataSource<List<LoyaltyPartnerBanner>>(
    ExpiringDiskDataSource(
        json,
        ListSerializer(LoyaltyPartnerBanner.serializer()),
        fileSystem
    )
 ) {

    /**
     * liveOnly is part of the cache key, so live-only and full lists are cached apart for the same
     * ref and locale.
     */
    fun read(
        locale: Locale,
        liveOnly: Boolean
    ): Flow<DataState<List<LoyaltyPartnerBanner>, Throwable>> {
        // transformLatest cancels the emission for an older ref once a newer one arrives, so a
        // stale list stops flowing. For ref R with liveOnly true, the key is
        // PrismicLoyaltyPartnerBanners_R_<lang>_true.
        return refDataSource.read().filterValue().transformLatest { prismicRef ->
            emitAll(
                prismicRef.ref?.let { ref ->
                    read(
                        ExpiringExecutableFlowDataSourceRequest(
                            "PrismicLoyaltyPartnerBanners_${ref}_${locale.toPrismicLang}_${liveOnly}",
                            DataSourceCacheValues.STANDARD_CACHE_TIME.inWholeMilliseconds,
                            FlowDataSourceRequest.Type.USE_CACHE,
                        ) {
                            // The fetch block drops any result whose data is null and copies the
                            // rest field by field into the banner model, keeping the API id.
                            prismicApiV2.getLoyaltyPartnerBanners(
                                locale,
                                liveOnly,
                                ref
                            ).results.mapNotNull { loyaltyPartnerBanner ->
                                loyaltyPartnerBanner.data?.let { data ->
                                    LoyaltyPartnerBanner(
                                        loyaltyPartnerBanner.id,
                                        data.title,
                                        data.subtitle,
                                        data.image,
                                        data.primaryCtaTitle,
                                        data.primaryCtaWebUrl,
                                        data.primaryCtaDeepLink,
                                        data.secondaryCtaTitle,
                                        data.secondaryCtaWebUrl,
                                        data.secondaryCtaDeepLink,
                                        data.section
                                    )
                                }
                            }
                        }
                    ).mapToValue()
                } ?: flowOf(
                    IllegalStateException("No ref available").stateDataError()
                )
            )
        }
    }
}
