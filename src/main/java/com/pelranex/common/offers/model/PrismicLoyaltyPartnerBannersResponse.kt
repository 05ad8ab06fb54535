/*
 * Decodes a query response into banner documents; a missing results field gives an empty list, and
 * a document's data may be null.
 */
package com.pelranex.common.offers.model

import kotlinx.serialization.Serializable

/** The loyalty partner banner documents of a Prismic query. */
@Serializable
data class PrismicLoyaltyPartnerBannersResponse(
    val results: List<PrismicLoyaltyPartnerBannerResult> = emptyList(),
)

@Serializable
data class PrismicLoyaltyPartnerBannerResult(
    val id: String,
    val data: PrismicLoyaltyPartnerBannerData? = null,
)
