/*
 * Serves a customer's offers for one store banner. It combines the loyalty identity with the
 * current locale and, when the identity is Value or NotVerified, reads offers for its card number
 * through the offer data source or the synergy API. A shared identity-and-locale stream feeds
 * offers, refresh and pendingOffers, so each one reruns its lookup whenever that pair changes. The
 * offer lists those three return are narrowed by filteredForBanner. loadOffers instead sends
 * chosen offers to the synergy API, tagged with fixed banner and channel codes.
 */
package com.pelranex.common.offers.repository

import com.dralanor.trikot.datasources.DataSourceRequest
import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.error
import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.filter
import com.dralanor.trikot.streams.reactive.first
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.extensions.toCulture
import com.pelranex.common.loyalty.model.LoyaltyIdentity
import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.loyalty.synergy.OfferSynergyApi
import com.pelranex.common.model.Locale
import com.pelranex.common.model.Platform
import com.pelranex.common.offers.model.Offer
import com.pelranex.common.offers.model.OfferResponse
import com.pelranex.common.offers.model.OfferToLoad
import com.pelranex.common.repository.LocaleRepository
import kotlinx.coroutines.reactive.awaitFirst
import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

@Single
class OfferRepositoryImpl(
    private val offerDataSource: OfferDataSource,
    private val offerSynergyApi: OfferSynergyApi,
    private val loyaltyIdentityRepository: LoyaltyIdentityRepository,
    localeRepository: LocaleRepository
) : OfferRepository {

    /**
     * Identity and locale are combined into pairs. distinctUntilChanged drops a pair equal to the
     * previous one, so a repeated emission does not start a new fetch, and shared lets all callers
     * use one upstream subscription.
     */
    private val loyaltyIdentityAndLocalePublisher =
        loyaltyIdentityRepository.loyaltyIdentity
            .filterIsData()
            .safeCombine(localeRepository.currentLocale())
            .distinctUntilChanged()
            .shared()

    override fun offers(
        banner: Banner,
        refreshOffers: Boolean
    ): Publisher<DataState<OfferResponse, Throwable>> =
        loyaltyIdentityAndLocalePublisher.switchMap { (loyaltyIdentityState, currentLocale) ->
            loyaltyIdentityState.value.let {
                // switchMap drops the fetch for the previous pair when a new pair arrives. Only
                // identities that carry a card number are fetched; any other identity yields its
                // state mapped to an empty OfferResponse.
                if (it is LoyaltyIdentity.Value || it is LoyaltyIdentity.NotVerified) {
                    fetchOffers(it.cardNumber, currentLocale, banner, refreshOffers)
                } else {
                    just(loyaltyIdentityState.mapData { OfferResponse() })
                }
            }
        }

    override fun loadOffers(pendingOffers: List<Offer>, banner: Banner, platform: Platform): Promise<Unit> =
        Promise
            .from(
                loyaltyIdentityRepository.loyaltyIdentity
                    .filterIsData()
                    .map { it.value })
            .onSuccessReturn must@{
                // The first loaded identity decides the outcome. Without Value or NotVerified,
                // nothing is sent and the promise still resolves to Unit.
                if (it is LoyaltyIdentity.NotVerified || it is LoyaltyIdentity.Value) {
                    // Each pending offer becomes an OfferToLoad with its id plus the banner and
                    // platform codes. The API's result is discarded once it succeeds, and the
                    // promise resolves to Unit.
                    return@must offerSynergyApi.loadOffers(
                        cardNumber = it.cardNumber,
                        offers = pendingOffers.map { offer -> OfferToLoad(offer.id, getOfferBanner(banner), getChannel(platform)) }
                    ).onSuccessReturn {
                        return@onSuccessReturn Promise.resolve(Unit)
                    }
                }
                return@must Promise.resolve(Unit)
            }

    /**
     * Runs the same lookup as offers but always forces REFRESH_CACHE, then waits for the first
     * state that is no longer pending.
     */
    override fun refresh(banner: Banner): Promise<Int> =
        loyaltyIdentityAndLocalePublisher
            .switchMap { (state, currentLocale) ->
                state.value.let { loyaltyIdentity ->
                    if (loyaltyIdentity is LoyaltyIdentity.Value || loyaltyIdentity is LoyaltyIdentity.NotVerified) {
                        fetchOffers(loyaltyIdentity.cardNumber, currentLocale, banner, true)
                    } else {
                        just(state.mapData { OfferResponse() })
                    }
                }
            }
            .filter { it.isPending().not() }
            .first()
            .onSuccessReturn { result ->
                result.value?.let {
                    // Counts active plus pending offers after banner filtering, so 3 active and 2
                    // pending resolve to 5; redeemed and expired offers are not counted. A state
                    // with no value rejects with its error, or with a generic Throwable when it
                    // has none.
                    Promise.resolve(it.activeOffers.size + it.pendingOffers.size)
                } ?: Promise.reject(result.error() ?: Throwable("Error while refreshing offers"))
            }

    override suspend fun pendingOffers(banner: Banner): List<Offer> {
        // Waits for the first pair whose identity state is not pending. It then calls the synergy
        // API directly, so the offer data source and its cache are not used here, and only pending
        // offers are returned.
        val (state, currentLocale) = loyaltyIdentityAndLocalePublisher
                    .filter { it.first.isPending().not() }
                    .awaitFirst()
        return if (state.value is LoyaltyIdentity.Value || state.value is LoyaltyIdentity.NotVerified) {
            offerSynergyApi.getOffers((state.value as LoyaltyIdentity.WithCard).cardNumber, currentLocale.toCulture)
                .awaitFirst()
                .pendingOffers
                .filteredForBanner(banner)
        } else {
            emptyList()
        }
    }

    /**
     * refreshCache defaults to false, but both callers pass it: offers passes refreshOffers and
     * refresh passes true.
     */
    private fun fetchOffers(
        loyaltyCardNumber: String,
        currentLocale: Locale,
        banner: Banner,
        refreshCache: Boolean = false
    ): Publisher<DataState<OfferResponse, Throwable>> {
        val request = buildRequest(loyaltyCardNumber, currentLocale, refreshCache)
        // Each of the four lists in a loaded response is filtered for the banner before being
        // wrapped as data.
        return offerDataSource.read(request).map { state ->
            when {
                // While the source is loading, a pending state is passed through. A finished state
                // with no value passes on its error, or becomes an empty response when none is set.
                state.isPending() -> DataState.pending()
                else -> state.value?.value?.let { response ->
                    DataState.data(
                        OfferResponse(
                            activeOffers = response.activeOffers.filteredForBanner(banner),
                            pendingOffers = response.pendingOffers.filteredForBanner(banner),
                            redeemedOffers = response.redeemedOffers.filteredForBanner(banner),
                            expiredOffers = response.expiredOffers.filteredForBanner(banner)
                        )
                    )
                } ?: state.error()?.let { DataState.error(it) } ?: DataState.data(OfferResponse())
            }
        }
    }

    /**
     * An offer is kept only when three things hold: its bannerInd contains the banner's code, its
     * tcsDescription is non-empty, and, for IGA only, its regionalFlag reads QUEBEC in any letter
     * case. For IGA, an offer whose bannerInd contains D and whose regionalFlag is "quebec" stays,
     * while one flagged "Ontario" is dropped; for Thrifty Foods the regionalFlag is ignored.
     */
    private fun List<Offer>.filteredForBanner(banner: Banner): List<Offer> {
        val bannerInd = getBannerInd(banner)
        return filter {
            val supportedBanner = it.bannerInd.contains(bannerInd)
            val quebecException = if (bannerInd == getBannerInd(Banner.IGA)) {
                it.regionalFlag.uppercase() == "QUEBEC"
            } else true
            val requiredFields = it.tcsDescription.isNullOrEmpty().not()
            supportedBanner && quebecException && requiredFields
        }
    }

    // Map received enumeration to bannerInd
    private fun getBannerInd(appBanner: Banner): String {
        return when (appBanner) {
            Banner.IGA -> "D"
            Banner.THRIFTY_FOODS -> "E"
        }
    }

    /**
     * These fixed codes are sent with each OfferToLoad, while getBannerInd's codes are used only
     * for filtering.
     */
    private fun getOfferBanner(appBanner: Banner): String {
        return when (appBanner) {
            Banner.IGA -> "001"
            Banner.THRIFTY_FOODS -> "070"
        }
    }

    /**
     * Channel code for each platform, sent with each OfferToLoad.
     */
    private fun getChannel(platform: Platform): String {
        return when (platform) {
            Platform.IOS -> "003"
            Platform.ANDROID -> "002"
        }
    }

    /**
     * A true refreshCache selects REFRESH_CACHE and false selects USE_CACHE. The language is the
     * locale's culture string.
     */
    private fun buildRequest(
        loyaltyCardNumber: String,
        currentLocale: Locale,
        refreshCache: Boolean
    ) = OfferRequest(
        cardNumber = loyaltyCardNumber,
        language = currentLocale.toCulture,
        requestType = if (refreshCache) DataSourceRequest.Type.REFRESH_CACHE else DataSourceRequest.Type.USE_CACHE
    )
}
