/*
 * Holds a reward's text, image link, expiry and an optional promotion code as
 * kotlinx.serialization data.
 */
package com.pelranex.common.bannerpromotions.model

import kotlinx.serialization.Serializable

@Serializable
data class Reward(
    val title: String,
    val description: String,
    val imageUrl: String,
    val expiresAt: String,
    val promotionCode: String?
)
