/*
 * Describes one promotion read from capitalized JSON keys; every field is nullable and has no
 * default value.
 */
package com.pelranex.common.products.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PromotionDescription(
    @SerialName("StartDate") val startDate: String?,
    @SerialName("EndDate") val endDate: String?,
    @SerialName("ShortDescription") val shortDescription: String?,
    @SerialName("RewardType") val rewardType: String?
)
