/*
 * Builds the flyer screen's data as reactive streams. getAllFlyers restarts on each favorite-store
 * emission and waits for locale, timezone and validity period before fetching flyers from the
 * repository. It then parses their date strings, keeps only flyers inside their availability
 * window and sorts them. getFlyerContent takes that list and picks one promoted flyer, then adds
 * banner-specific extras: a Tada entry for IGA, or in-flyer product recommendations for Thrifty
 * Foods.
 */
package com.pelranex.common.flyer.usecase

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.error
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.datasources.flow.extensions.mapValue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.switchMap
import com.dralanor.trikot.streams.reactive.processors.safeCombine
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.bridge.TimezoneProviderBridge
import com.pelranex.common.bridge.ValidityPeriodServiceBridge
import com.pelranex.common.extensions.multiLet
import com.pelranex.common.extensions.switchMapData
import com.pelranex.common.flyer.model.FenrolorFlyer
import com.pelranex.common.flyer.repository.FlyerRepository
import com.pelranex.common.formatter.formatDateTime
import com.pelranex.common.helper.mapData
import com.pelranex.common.helper.stateDataData
import com.pelranex.common.helper.stateDataError
import com.pelranex.common.helper.stateDataPending
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.model.Locale
import com.pelranex.common.model.dialog.ValidityPeriodCommon
import com.pelranex.common.model.profile.FavoriteStore
import com.pelranex.common.products.model.ProductListFilter
import com.pelranex.common.products.usecases.ProductListQuery
import com.pelranex.common.products.usecases.ProductListUseCase
import com.pelranex.common.products.usecases.ProductListViewData
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.stores.StoreRepository
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.usecase.user.UserStatusUseCase

import kotlinx.coroutines.reactive.asPublisher
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

import org.koin.core.annotation.Single
import org.reactivestreams.Publisher

/**
 * Every ProductListUseCase member is forwarded to productListUseCase by delegation, and
 * addRecommendedProducts also calls the same instance directly.
 */
@Single
class FlyerUseCaseImpl(
    internal val flyerRepository: FlyerRepository,
    private val localeRepository: LocaleRepository,
    private val i18N: I18N,
    private val timezoneProviderBridge: TimezoneProviderBridge,
    private val banner: Banner,
    private val productListUseCase: ProductListUseCase,
    private val userStatusUseCase: UserStatusUseCase,
    private val storeRepository: StoreRepository,
    private val validityPeriodServiceBridge: ValidityPeriodServiceBridge,
    private val analyticsUseCase: AnalyticsUseCase,
) : FlyerUseCase, ProductListUseCase by productListUseCase {
    /**
     * Compared against each flyer's flyerType to choose the promoted flyer.
     */
    private val quebecFlyerType = "quebec"

    override fun userIsLoggedIn(): Publisher<Boolean> =
        userStatusUseCase.isLoggedIn()

    override fun getFlyerContent(): Publisher<DataState<List<FlyerContentViewData>, Throwable>> =
        getAllFlyers().mapData { flyers ->
            // Promote the Quebec flyer when present, otherwise the first one
            flyers.firstOrNull {
                it.flyerType == quebecFlyerType
            } ?: flyers.firstOrNull() ?: FlyerViewData.EmptyFlyer
        }.mapData {
            // listOfNotNull drops the null slot for non-IGA banners, so an IGA store with a Quebec
            // flyer gives [PromotedFlyer, Tada] while Thrifty Foods gives just [PromotedFlyer].
            listOfNotNull(
                when (it) {
                    is FlyerViewData.RegularFlyer -> FlyerContentViewData.PromotedFlyer(it)
                    is FlyerViewData.EmptyFlyer -> FlyerContentViewData.EmptyFlyer
                },
                if (banner == Banner.IGA) FlyerContentViewData.Tada else null
            )
        }.switchMapData { viewDataList ->
            when (banner) {
                // IGA needs no further loading, so the list is emitted at once as a data state.
                Banner.IGA -> just(stateDataData(viewDataList))
                // Thrifty Foods waits on the product list, so its content follows that stream's
                // pending and error states too.
                Banner.THRIFTY_FOODS -> addRecommendedProducts(viewDataList)
            }
        }

    /**
     * Requests shuffled in-flyer products. An Empty result leaves the list unchanged, and Content
     * appends one RecommendedProducts entry at the end, keeping the promoted flyer first.
     */
    private fun addRecommendedProducts(viewDataList: List<FlyerContentViewData>): Publisher<DataState<List<FlyerContentViewData>, Throwable>> =
        productListUseCase.productList(
            ProductListQuery(
                filters = listOf(
                    ProductListFilter.IN_FLYER
                ),
                shuffleResult = true,
            )
        ).mapData {
            when (it) {
                is ProductListViewData.Empty -> viewDataList
                is ProductListViewData.Content -> viewDataList + FlyerContentViewData.RecommendedProducts(
                    it.products
                )
            }
        }

    override fun getAllFlyers(): Publisher<DataState<List<FlyerViewData.RegularFlyer>, Throwable>> =
        storeRepository.favoriteStore().asPublisher().switchMap { store ->
            if (store.hasData()) {
                // The three sources are combined and destructured together, so a change in any of
                // them reruns the flyer fetch and formatting.
                localeRepository.currentLocale().safeCombine(
                    timezoneProviderBridge.timezoneId(),
                    validityPeriodServiceBridge.getValidityPeriod()
                ).switchMap { (locale, timezoneId, validityPeriod) ->
                    flyerRepository.getFlyers().mapValue { flyers ->
                        val favoriteStore = (store.value() as? FavoriteStore.Value)
                        // Tracking runs on the raw repository list before filtering. Flyers that
                        // are all outside their availability window do not trigger it, and only a
                        // list with no entries does.
                        flyers.trackNoFlyersIfNeeded(favoriteStore?.clientNumber)

                        val availableFlyers = flyers.map {
                            // Instant.parse reads ISO-8601 text and throws on malformed input, so
                            // a bad date fails inside mapValue.
                            val validFrom: Instant? = it.validFrom?.let { d -> Instant.parse(d) }
                            val validTo: Instant? = it.validTo?.let { d -> Instant.parse(d) }
                            val availableFrom: Instant? =
                                it.availableFrom?.let { d -> Instant.parse(d) }
                            val availableTo: Instant? = it.availableTo?.let { d -> Instant.parse(d) }
                            it.toFlyerViewData(
                                validFrom,
                                validTo,
                                availableFrom,
                                availableTo,
                                multiLet(validFrom, validTo) { from, to ->
                                    formatValidity(from, to, locale)
                                },
                                timezoneId
                            )
                        }.filter { isFlyerAvailable(it) }

                        // CURRENT lists the earliest validFrom first, where Kotlin's sortedBy
                        // places null dates at the front. Any other period lists the latest first,
                        // with nulls at the end.
                        when (validityPeriod) {
                            ValidityPeriodCommon.CURRENT -> availableFlyers.sortedBy { it.validFrom }
                            else -> availableFlyers.sortedByDescending { it.validFrom }
                        }
                    }.asPublisher()
                }
            } else if (store is DataState.Error) {
                // The Throwable() fallback covers an error state that carries no error value.
                just(stateDataError(store.error() ?: Throwable()))
            } else {
                // Any store state without data that is not an error is treated as still loading.
                just(stateDataPending())
            }
        }

    /**
     * The range is inclusive at both ends, so a flyer whose availableTo equals now is still shown.
     * A missing bound makes the flyer unavailable.
     */
    internal fun isFlyerAvailable(flyer: FlyerViewData.RegularFlyer): Boolean =
        multiLet(flyer.availableFrom, flyer.availableTo) { availableFrom, availableTo ->
            Clock.System.now() in (availableFrom..availableTo)
        } ?: false

    /**
     * Produces "PART_1 from PART_2 to", with each part joined by single spaces.
     */
    internal fun formatValidity(from: Instant, to: Instant, locale: Locale): String {
        val fromFormatted = getLocalizedDate(from, locale)
        val toFormatted = getLocalizedDate(to, locale)
        return listOf(
            i18N.get(KWordTranslation.PRICE_VALIDITY_DATE_PART_1),
            fromFormatted,
            i18N.get(KWordTranslation.PRICE_VALIDITY_DATE_PART_2),
            toFormatted
        ).joinToString(" ")
    }

    private fun getLocalizedDate(dateTime: Instant, locale: Locale) =
        dateTime.formatDateTime(locale)

    /**
     * Declared as a member extension so it can reach analyticsUseCase while reading the flyer list
     * as its receiver.
     */
    internal fun List<FenrolorFlyer>.trackNoFlyersIfNeeded(storeNumber: String?) {
        if (isEmpty()) {
            analyticsUseCase.track("flyer_fallback_displayed", storeNumber = storeNumber)
        }
    }
}
