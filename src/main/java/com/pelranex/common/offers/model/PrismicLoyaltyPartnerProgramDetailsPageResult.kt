/*
 * Wraps one result's page data, which stays null when the JSON omits it.
 */
package com.pelranex.common.offers.model

import kotlinx.serialization.Serializable

@Serializable
data class PrismicLoyaltyPartnerProgramDetailsPageResult(
    val data: PrismicLoyaltyPartnerProgramDetailsPageData? = null,
)
