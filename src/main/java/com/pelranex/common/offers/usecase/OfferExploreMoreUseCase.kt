/*
 * Exposes streams of partner banners for earning and for redeeming, and of the partner program
 * details page, each emitting data states.
 */
package com.pelranex.common.offers.usecase

import com.dralanor.trikot.datasources.DataState

import org.reactivestreams.Publisher

interface OfferExploreMoreUseCase {
    val earnMoreBanners: Publisher<DataState<List<LoyaltyPartnerBannerViewData>, Throwable>>

    val redeemBanners: Publisher<DataState<List<LoyaltyPartnerBannerViewData>, Throwable>>

    val partnerProgramDetailsPage: Publisher<DataState<LoyaltyPartnerProgramDetailsPageViewData, Throwable>>
}
