/*
 * Supplies banner promotions for the current locale by turning the locale publisher into a flow
 * and reading the data source for each locale it emits.
 */
package com.pelranex.common.bannerpromotions.repository

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.http.prismic.PrismicBannerPromotionsDataSource
import com.pelranex.common.http.prismic.model.BannerPromotion
import com.pelranex.common.repository.LocaleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single

@Single
class BannerPromotionRepositoryImpl(
    private val dataSource: PrismicBannerPromotionsDataSource,
    private val localeRepository: LocaleRepository
) : BannerPromotionRepository {

    override fun getBannerPromotions(): Flow<DataState<List<BannerPromotion>, Throwable>> {
        // flatMapLatest cancels the read for the old locale when a new one arrives, so results in
        // an outdated language are not emitted.
        return localeRepository.currentLocale().asFlow().flatMapLatest {
            dataSource.read(it)
        }
    }
}
