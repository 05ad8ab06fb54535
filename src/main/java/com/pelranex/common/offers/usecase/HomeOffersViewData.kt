/*
 * Holds the two offer lists shown on the home screen: featured and personalized.
 */
package com.pelranex.common.offers.usecase

data class HomeOffersViewData(
    val featuredOffers: List<OfferViewData>,
    val personalizedOffers: List<OfferViewData>,
)
