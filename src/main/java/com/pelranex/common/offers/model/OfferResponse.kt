/*
 * Serializable container that sorts offers into active, redeemed, expired and pending lists.
 */
package com.pelranex.common.offers.model

import kotlinx.serialization.Serializable

/**
 * Every list defaults to empty, so input missing a field decodes to no offers instead of failing.
 */
@Serializable
data class OfferResponse(
    val activeOffers: List<Offer> = emptyList(),
    val redeemedOffers: List<Offer> = emptyList(),
    val expiredOffers: List<Offer> = emptyList(),
    val pendingOffers: List<Offer> = emptyList()
)
