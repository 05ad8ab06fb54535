/*
 * Serializable wrapper that holds exactly one CartCommon value in its updatedCart field.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.Serializable

@Serializable
data class BulkAddToCartResponse(
    val updatedCart: CartCommon
)
