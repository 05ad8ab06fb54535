/*
 * Serializable holder for an optional customer note, keyed CustomerNote when encoded.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddProductToCartPropertyBag(
    @SerialName("CustomerNote")
    val customerNote: String? = null
)
