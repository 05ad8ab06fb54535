/*
 * Image URL paired with its dimensions, used as the partner program's image.
 */
package com.pelranex.common.offers.model

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails when either key is missing.
 */
@Serializable
data class LoyaltyPrismicImage(
        val url: String,
        val dimensions: PrismicImageDimensions
)
