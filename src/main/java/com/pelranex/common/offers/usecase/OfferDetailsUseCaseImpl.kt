/*
 * Turns the offers stream into one rank-sorted list for a chosen category. For each data emission
 * it picks the category's offers, drops null entries, and builds each one with the DETAILS context
 * and the stream's locale. distinctUntilChanged skips equal repeated emissions, and shared lets
 * subscribers reuse one upstream subscription.
 */
package com.pelranex.common.offers.usecase

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.streams.reactive.distinctUntilChanged
import com.dralanor.trikot.streams.reactive.shared

import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

@Factory
internal class OfferDetailsUseCaseImpl(
    private val offerUseCase: OfferUseCase
) : OfferDetailsUseCase {
    override fun offerDetails(offerContext: OfferContext): Publisher<DataState<List<OfferViewData>, Throwable>> {
        return offerUseCase.offers.distinctUntilChanged().mapData { offers ->
            when (offerContext) {
                OfferContext.FEATURED -> offers.featuredOffers
                OfferContext.PERSONALIZED -> offers.personalizedOffers
                OfferContext.EXPIRED -> offers.expiredOffers
                OfferContext.REDEEMED -> offers.redeemedOffers
                // The promotion is a single offer that may be null; wrapping it lets the null
                // filter below yield an empty list.
                OfferContext.PROMOTION -> listOf(offers.promotionOffer)
                // DETAILS names no list, so requesting it fails when the first data arrives, not
                // when this method is called.
                OfferContext.DETAILS -> throw IllegalStateException("Cannot get details from details context")
            }.mapNotNull { offerComplete ->
                offerComplete?.let {
                    offerUseCase.buildOfferViewData(
                        offerComplete = it,
                        offerContext = OfferContext.DETAILS,
                        locale = offers.locale,
                        showAddedToList = when (offerContext) {
                            OfferContext.EXPIRED -> false
                            OfferContext.REDEEMED -> false
                            OfferContext.PROMOTION -> false
                            else -> true
                        }
                    )
                }
            }.sortedBy { it.rank }
        }.shared()
    }
}
