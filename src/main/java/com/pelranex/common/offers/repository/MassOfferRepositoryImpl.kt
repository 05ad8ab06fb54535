/*
 * Turns a banner into a live mass-offers stream by combining the current locale with the favorite
 * store number and reading MassOfferDataSource for each new pair. The expiring wrapper is then
 * removed, so callers receive plain MassOffers data states.
 */
package com.pelranex.common.offers.repository

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.flow.extensions.filterValue
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.switchMap
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.model.profile.FavoriteStore
import com.pelranex.common.offers.model.MassOffers
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.stores.StoreRepository
import kotlinx.coroutines.reactive.asPublisher
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class MassOfferRepositoryImpl(
    private val massOfferDataSource: MassOfferDataSource,
    private val localeRepository: LocaleRepository,
    storeRepository: StoreRepository,
) : MassOfferRepository {

    /**
     * Built once per singleton instance and shared by every massOffers call; it is converted to a
     * Publisher so it can be combined with the locale publisher.
     */
    private val favoriteStore = storeRepository.favoriteStore().filterValue().asPublisher()

    override fun massOffers(banner: Banner): Publisher<DataState<MassOffers, Throwable>> {
        // The distinctUntilChanged below skips a pair identical to the previous one, so a repeated
        // locale and store does not trigger another read.
        return localeRepository.currentLocale().safeCombine(
            favoriteStore.map {
                // A store number such as "1234D1" becomes "1234"; without a favorite store the
                // value is 0, which toString later turns into "0".
                when (it) {
                    is FavoriteStore.Value -> it.number.removeSuffix(("D1"))
                    else -> 0
                }
            }
        ).distinctUntilChanged()
            .switchMap { (locale, storeNumberWithoutLetter) ->
                // Thrifty Foods is sent as "THRIFTYFOODS" instead of its enum name "THRIFTY_FOODS"
                val currentBanner = when (banner) {
                    Banner.THRIFTY_FOODS -> "THRIFTYFOODS"
                    else -> banner.name
                }
                // switchMap drops the previous read whenever the locale or store changes, and
                // mapData unwraps the ExpiringValue to its MassOffers.
                massOfferDataSource.read(MassOfferRequest(currentBanner, storeNumberWithoutLetter.toString(), locale)).mapData { it.value }
            }
    }
}
