/*
 * Streams the program details page sections for the current locale, reading the Prismic data
 * source again each time the locale changes.
 */
package com.pelranex.common.offers.repository

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.http.prismic.PrismicLoyaltyPartnerProgramDetailsDataSource
import com.pelranex.common.offers.model.PrismicLoyaltyPartnerProgramDetailsPageSection
import com.pelranex.common.repository.LocaleRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single

@Single
class LoyaltyPartnerProgramDetailsPageRepositoryImpl(
    private val dataSource: PrismicLoyaltyPartnerProgramDetailsDataSource,
    localeRepository: LocaleRepository,
) : LoyaltyPartnerProgramDetailsPageRepository {

    /**
     * transformLatest cancels the emitAll of the previous locale's read as soon as a new locale
     * arrives, so sections for a stale locale stop flowing.
     */
    override val programDetailsPage: Flow<DataState<List<PrismicLoyaltyPartnerProgramDetailsPageSection>, Throwable>> = localeRepository.currentLocale().asFlow().transformLatest { locale ->
        emitAll(dataSource.read(locale))
    }
}
