package com.pelranex.common.offers.usecase

import com.dralanor.trikot.datasources.DataState

import org.reactivestreams.Publisher

interface OfferExploreMoreUseCase {
    /**
     * Both banner lists share the same view data type.
     */
    fun getEarnMoreBanners(): Publisher<DataState<List<LoyaltyPartnerBannerViewData>, Throwable>>

    fun getRedeemBanners(): Publisher<DataState<List<LoyaltyPartnerBannerViewData>, Throwable>>

    fun getPartnerProgramDetailsPage(): Publisher<DataState<LoyaltyPartnerProgramDetailsPageViewData, Throwable>>
}
