/*
 * Serializable response wrapping one CartCommon under the shoppingList key.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.Serializable

@Serializable
data class GetCompleteCartResponse(
    val shoppingList: CartCommon
)
