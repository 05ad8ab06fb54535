package com.pelranex.common.offers.model

import kotlinx.serialization.Serializable

/**
 * How many times an offer may be used ([limit]) and how many times it was used ([progress]).
 */
@Serializable
data class OfferLimit(
    val limit: Int,
    val progress: Int,
)
