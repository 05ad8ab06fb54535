/*
 * Turns loyalty-identity and offer streams into view-data publishers for an offers home screen.
 * Each exposed publisher is built once, at construction, from its injected source. Where
 * distinctUntilChanged is applied, repeated equal emissions are dropped, and mapData converts the
 * data payload into a view-data type. updateToLatestLoyaltyIdentity only asks the buffered
 * repository to advance, and the new value then reaches subscribers through loyaltyIdentity.
 */
package com.pelranex.common.offers.usecase

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.streams.reactive.shared
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.localization.KWordTranslation
import com.pelranex.common.loyalty.repository.BufferedLoyaltyIdentityRepository
import com.pelranex.common.loyalty.usecase.LoyaltyIdentityUseCase
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityViewData
import com.pelranex.common.offers.repository.MassOfferRepository
import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

/**
 * Koin's Factory annotation makes the container create a new instance for each injection, so each
 * instance builds its own publishers.
 */
@Factory
class OfferHomeUseCaseImpl(
    private val offerUseCase: OfferUseCase,
    massOfferRepository: MassOfferRepository,
    private val i18N: I18N,
    private val bufferedLoyaltyIdentityRepository: BufferedLoyaltyIdentityRepository,
    loyaltyIdentityUseCase: LoyaltyIdentityUseCase,
    banner: Banner
) : OfferHomeUseCase {

    override fun updateToLatestLoyaltyIdentity() {
        bufferedLoyaltyIdentityRepository.updateToLatestLoyaltyIdentityValue()
    }

    /**
     * Repeated equal identity states are skipped before the view data is built, so
     * buildLoyaltyIdentityViewData runs only when the state changes.
     */
    override val loyaltyIdentity: Publisher<DataState<LoyaltyIdentityViewData, Throwable>> =
        bufferedLoyaltyIdentityRepository.loyaltyIdentity
            .distinctUntilChanged()
            .mapData {
                loyaltyIdentityUseCase.buildLoyaltyIdentityViewData(it)
            }

    /**
     * The featured list keeps only entries flagged featuredReward, and the personalized list keeps
     * only entries not so flagged. Each list is sorted by ascending rank, so ranks 3, 1, 2 come
     * out as 1, 2, 3, and ties keep their source order. The resulting publisher is shared across
     * subscribers.
     */
    override val homeOffers: Publisher<DataState<HomeOffersViewData, Throwable>> =
        offerUseCase.offers
            .distinctUntilChanged()
            .mapData { offers ->
                if (offers.isEmpty)
                    // An empty Offers value yields two empty lists without building any offer view
                    // data.
                    HomeOffersViewData(emptyList(), emptyList())
                else
                    HomeOffersViewData(
                        offers.featuredOffers.asSequence()
                            .filter { it.offer.featuredReward }
                            .map { offerComplete ->
                                offerUseCase.buildOfferViewData(
                                    offerComplete,
                                    OfferContext.FEATURED,
                                    offers.locale
                                )
                            }
                            .sortedBy { it.rank }
                            .toList(),
                        offers.personalizedOffers.asSequence()
                            .filter { false == it.offer.featuredReward }
                            .map { offerComplete ->
                                offerUseCase.buildOfferViewData(
                                    offerComplete,
                                    OfferContext.PERSONALIZED,
                                    offers.locale
                                )
                            }
                            .sortedBy { it.rank }
                            .toList()
                    )
            }
            .shared()

    override val massOffers: Publisher<DataState<MassOffersViewData, Throwable>> =
        massOfferRepository.massOffers(banner)
            .map { massOffersDataState ->
                massOffersDataState.mapData { massOffers ->
                    val headLine = massOffers.data.headlineMassOffer.firstOrNull()
                    // If there is no headline entry, or its title or description is null, the
                    // matching translated default is used instead.
                    val headerTitle = headLine?.title
                        ?: i18N.get(KWordTranslation.OFFERS_MASS_TITLE)
                    val headerSubTitle = headLine?.description
                        ?: i18N.get(KWordTranslation.OFFERS_MASS_SUBTITLE)
                    // Each hero slide maps one-to-one to a MassOfferViewData through its
                    // constructor.
                    val massOffersViews =
                        massOffers.data.slidesHeroMassOffer.map(::MassOfferViewData)

                    MassOffersViewData(
                        massOffersViews,
                        headerTitle,
                        headerSubTitle
                    )
                }
            }
}
