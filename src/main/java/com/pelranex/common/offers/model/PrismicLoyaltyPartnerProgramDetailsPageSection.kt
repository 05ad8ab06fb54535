/*
 * Models one page section decoded with kotlinx.serialization; the JSON key "slice_type" picks its
 * kind, and items holds its entries.
 */
package com.pelranex.common.offers.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PrismicLoyaltyPartnerProgramDetailsPageSection(
    @SerialName("slice_type") val type: PrismicLoyaltyPartnerProgramDetailsPageSectionType,
    val items: List<PrismicLoyaltyPartnerProgramDetailsData>,
)
