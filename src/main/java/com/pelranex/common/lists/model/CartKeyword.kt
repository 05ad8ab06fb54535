/*
 * Decodes a cart keyword from capitalized keys; DisplayName must be present, while a missing
 * Category becomes null.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CartKeyword(
    @SerialName("DisplayName")
    val displayName: String,
    @SerialName("Category")
    val category: String? = null,
)
