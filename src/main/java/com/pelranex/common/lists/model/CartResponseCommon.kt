package com.pelranex.common.lists.model

import kotlinx.serialization.Serializable

/**
 * Cart response holding only the required [cart] field.
 */
@Serializable
data class CartResponseCommon(
    val cart: CartCommon,
)
