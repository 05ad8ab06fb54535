/*
 * Builds the banner stream by pairing the current locale with the admin preview-mode flag, both
 * adapted from publishers to flows, and reading the Prismic data source for each pair. Whenever
 * either input emits again, the read in progress is cancelled and a fresh read is streamed in its
 * place.
 */
package com.pelranex.common.offers.repository

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.admin.repository.AdminPanelRepository
import com.pelranex.common.extensions.safeCombine
import com.pelranex.common.http.prismic.PrismicLoyaltyPartnerBannerDataSource
import com.pelranex.common.offers.model.LoyaltyPartnerBanner
import com.pelranex.common.repository.LocaleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single

@Single
class LoyaltyPartnerBannerRepositoryImpl(
    private val dataSource: PrismicLoyaltyPartnerBannerDataSource,
    localeRepository: LocaleRepository,
    adminPanelRepository: AdminPanelRepository,
) : LoyaltyPartnerBannerRepository {

    /**
     * The data source receives the negated preview flag, so preview mode on passes false and
     * preview mode off passes true.
     */
    override val banners: Flow<DataState<List<LoyaltyPartnerBanner>, Throwable>> = localeRepository.currentLocale().asFlow().safeCombine(
        adminPanelRepository.getAllowPreviewMode().asFlow(),
    ).transformLatest { (locale, previewMode) ->
        emitAll(dataSource.read(locale, !previewMode))
    }
}
