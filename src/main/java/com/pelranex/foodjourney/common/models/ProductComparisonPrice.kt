/*
 * Serializable comparison price: a raw numeric price plus the measure text it is compared against.
 */
package com.pelranex.foodjourney.common.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductComparisonPrice(
    @SerialName("rawPrice")
    val rawPrice: Double,
    @SerialName("comparisonMeasure")
    val comparisonMeasure: String
)
