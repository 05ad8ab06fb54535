/*
 * Holds three serializable OfferLimit values, one each for customer, transaction and promotion.
 */
package com.pelranex.common.offers.model

import kotlinx.serialization.Serializable

@Serializable
data class OfferLimits(
    val customer: OfferLimit,
    val transaction: OfferLimit,
    val promotion: OfferLimit,
)
