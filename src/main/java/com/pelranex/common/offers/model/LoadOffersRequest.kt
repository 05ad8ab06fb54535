/*
 * Bundles a card number string with a list of OfferToLoad items for kotlinx serialization.
 */
package com.pelranex.common.offers.model

import kotlinx.serialization.Serializable

@Serializable
data class LoadOffersRequest(
    val cardNumber: String,
    val offers: List<OfferToLoad>
)
