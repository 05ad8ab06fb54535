/*
 * Carries a cart coupon's identifiers, text and status flags as a serializable value.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.Serializable

/**
 * Defaults let decoding skip absent keys, leaving null text or false flags.
 */
@Serializable
data class CartCoupon(
    val id: String? = null,
    val mode: String? = null,
    val promotionId: String? = null,
    val couponCode: String? = null,
    val displayText: String? = null,
    val isActive: Boolean = false,
    val hasBeenConsumed: Boolean = false,
    val isDeleted: Boolean = false,
    val couponState: String? = null
)
