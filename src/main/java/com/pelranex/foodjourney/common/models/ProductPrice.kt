/*
 * Serializable pair of a raw price amount and a flag marking it as weighted.
 */
package com.pelranex.foodjourney.common.models

import kotlinx.serialization.Serializable

@Serializable
data class ProductPrice(
    val rawPrice: Double,
    val isWeightedPrice: Boolean,
)
