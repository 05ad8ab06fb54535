/*
 * Serializable wrapper for a list of PrismicBannerPromotion entries; results has no default, so
 * decoding fails without it.
 */
package com.pelranex.common.http.prismic.model

import kotlinx.serialization.Serializable

@Serializable
data class PrismicBannerPromotionsResponse(
    val results: List<PrismicBannerPromotion>
)
