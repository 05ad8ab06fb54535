/*
 * Holds one fulfillment option of a cart as a serializable value; every field has a default, so
 * decoding accepts input with missing keys.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.Serializable

@Serializable
data class CartFulfillmentMethod(
    val id: String = "",
    val name: String = "",
    val displayName: LocalizableString? = null,
    val shippingProviderId: String = "",
    val cost: Double = 0.0,
    val shipmentId: String = "",
    val isAvailable: Boolean = false,
    val fulfillmentMethodType: String = "",
)
