/*
 * Holds one locale's offers grouped by status, deriving emptiness and a featured/personalized
 * split of the active offers at construction.
 */
package com.pelranex.common.offers.model

import com.pelranex.common.model.Locale

data class Offers(
    val promotionOffer: OfferComplete?,
    val activeOffers: List<OfferComplete>,
    val redeemedOffers: List<OfferComplete>,
    val expiredOffers: List<OfferComplete>,

    val locale: Locale
) {
    /**
     * Ignores promotionOffer, so an Offers with only a promotion still reports empty.
     */
    val isEmpty: Boolean = activeOffers.isEmpty() && redeemedOffers.isEmpty() && expiredOffers.isEmpty()
    val featuredOffers = activeOffers.filter { it.offer.featuredReward }
    val personalizedOffers = activeOffers.filter { !it.offer.featuredReward }
}
