/*
 * Pairs an optional display name with a property bag, each null when absent from serialized input.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.Serializable

@Serializable
data class CartProductSummary(
    val displayName: String? = null,
    val propertyBag: CartProductSummaryPropertyBag? = null
)
