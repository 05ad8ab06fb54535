/*
 * Serializable request for fetching offers; personalizedOfferStatus defaults to null, so decoded
 * input may leave it out.
 */
package com.pelranex.common.offers.model

import kotlinx.serialization.Serializable

@Serializable
data class GetOffersRequest(
    val cardNumber: String,
    val daysRange: Int,
    val personalizedOfferStatus: String? = null,
    val preferredLanguage: String
)
