/*
 * Derives past-offer view data from the offer stream, changing only the data carried by each
 * emitted state.
 */
package com.pelranex.common.offers.usecase

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData

import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

@Factory
class PastOffersUseCaseImpl(
    offersUseCase: OfferUseCase
) : PastOffersUseCase {

    /**
     * Each list is built with the EXPIRED or REDEEMED context, the feed's locale and false, then
     * sorted by ascending rank, and this repeats on every emission.
     */
    override val pastOffers: Publisher<DataState<PastOffersViewData, Throwable>> = offersUseCase.offers.mapData { offerViewData ->
        PastOffersViewData(
            expiredOffers = offerViewData.expiredOffers.map { offersUseCase.buildOfferViewData(it, OfferContext.EXPIRED, offerViewData.locale, false) }.sortedBy { it.rank },
            redeemedOffers = offerViewData.redeemedOffers.map { offersUseCase.buildOfferViewData(it, OfferContext.REDEEMED, offerViewData.locale, false) }.sortedBy { it.rank }
        )
    }
}
