/*
 * Holds past offers split into expired and redeemed lists for display.
 */
package com.pelranex.common.offers.usecase

data class PastOffersViewData(
    val expiredOffers: List<OfferViewData>,
    val redeemedOffers: List<OfferViewData>
)
