/*
 * Builds the flyer screens' data by combining the favorite store, the locale, the configuration
 * and the flyer data sources. For each favorite store value, getFlyers reads the locale and
 * configuration once, chooses a client number and reads that flyer list, switching to the default
 * store's list if the read fails. Products and flyer content come straight from their data
 * sources, with content reduced to its sfml text.
 */
package com.pelranex.common.flyer.repository

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.extensions.flatMapLatestData
import com.pelranex.common.flyer.model.FenrolorFlyer
import com.pelranex.common.flyer.model.FenrolorProduct
import com.pelranex.common.model.profile.FavoriteStore
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.stores.StoreRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.reactive.asFlow
import org.koin.core.annotation.Single

/**
 * Koin annotation that registers this repository as one shared instance.
 */
@Single
internal class FlyerRepositoryImpl(
    private val localeRepository: LocaleRepository,
    private val flyerListDataSource: FlyerListDataSource,
    private val flyerProductListDataSource: FlyerProductListDataSource,
    private val storeRepository: StoreRepository,
    private val configurationRepository: ConfigurationRepository,
    private val flyerContentDataSource: FlyerContentDataSource
) : FlyerRepository {

    override fun getFlyers(): Flow<DataState<List<FenrolorFlyer>, Throwable>> {
        return storeRepository.favoriteStore().flatMapLatestData { store ->
            val currentLocale = localeRepository.currentLocale().asFlow().first()
            // Any store that is not FavoriteStore.Value yields null here, which sends the read to
            // the default store code.
            val fenrolorClientNumber = (store as? FavoriteStore.Value)?.clientNumber
            val defaultStoreFenrolorCode = configurationRepository
                .configuration()
                .first()
                .defaultStoreFenrolorCode

            // A store with no client number, or one flagged as default, reads the configured
            // default code.
            val clientNumber = if (fenrolorClientNumber == null || store.isDefault()) defaultStoreFenrolorCode else fenrolorClientNumber

            flyerListDataSource.read(currentLocale, clientNumber).flatMapLatest { state ->
                // On error, retry with the default store's flyers unless that was already the one requested
                if (state is DataState.Error) {
                    // The fallback happens at most once: its errors pass through without another
                    // retry, and a failed default read is emitted unchanged.
                    if (clientNumber != defaultStoreFenrolorCode) {
                        flyerListDataSource.read(currentLocale, defaultStoreFenrolorCode)
                    } else {
                        flowOf(state)
                    }
                } else {
                    flowOf(state)
                }
            }
        }
    }

    override fun getProducts(publicationId: String): Flow<DataState<List<FenrolorProduct>, Throwable>> =
        flyerProductListDataSource.read(publicationId)

    override fun getFlyerContent(url: String): Flow<DataState<String, Throwable>> =
        flyerContentDataSource.read(url).mapValue {
            it.sfml
        }
}
