/*
 * Serializable ingredient reference pairing a required article name with an optional product SKU.
 */
package com.pelranex.foodjourney.common.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class IngredientSummary(
    @SerialName("productSku")
    val productSku: String?,

    @SerialName("articleName")
    val articleName: String
)
