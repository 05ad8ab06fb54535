/*
 * Carries a discount record as a serializable value; every property has a default, so input
 * missing any key still decodes.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.Serializable

/**
 * With default Json settings, properties still equal to their defaults are left out when encoding.
 */
@Serializable
data class CartDiscount(
    val amount: Double = 0.0,
    val campaignId: String? = null,
    val campaignName: String? = null,
    val description: String? = null,
    val id: String? = null,
    val level: String? = null,
    val promotionId: String? = null,
    val promotionName: String? = null,
    val relatedObjectId: String? = null
)
