/*
 * Optional contact fields for an order location, each null when absent.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.Serializable

@Serializable
data class CartOrderLocation(
    val email: String? = null,
    val name: String? = null,
    val number: String? = null,
)
