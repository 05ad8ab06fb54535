package com.pelranex.common.bannerpromotions.model

import kotlinx.serialization.Serializable

/**
 * View Model for Reward
 */
@Serializable
data class RewardViewData(
    val productBrand: String?,
    val productName: String?,
    val productQuantity: String?,
    val imageUrl: String?,
    val expiresAt: Long,
    val promotionCode: String?,
)
