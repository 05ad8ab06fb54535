/*
 * Mass offers for display, plus the header title and description shown above them.
 */
package com.pelranex.common.offers.usecase

data class MassOffersViewData(
    val massOffers: List<MassOfferViewData>,
    val headerTitle: String,
    val headerDescription: String
)
