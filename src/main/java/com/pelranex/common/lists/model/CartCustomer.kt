package com.pelranex.common.lists.model

import kotlinx.serialization.Serializable

/** The customer of a cart, as the cart API sends it. */
@Serializable
data class CartCustomer(
    val email: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val middleName: String? = null,
    val phone: String? = null,
    val type: String? = null,
)
