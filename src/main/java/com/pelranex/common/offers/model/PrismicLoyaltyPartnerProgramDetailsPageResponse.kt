/*
 * Top-level decoded response, whose results list stays null when the JSON omits it.
 */
package com.pelranex.common.offers.model

import kotlinx.serialization.Serializable

@Serializable
data class PrismicLoyaltyPartnerProgramDetailsPageResponse(
    val results: List<PrismicLoyaltyPartnerProgramDetailsPageResult>? = null,
)
