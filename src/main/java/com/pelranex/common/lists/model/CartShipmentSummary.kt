/*
 * Carries a cart's line items as one serializable value.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.Serializable

/**
 * The empty-list default lets decoding succeed when lineItems is missing.
 */
@Serializable
data class CartShipmentSummary(
    val lineItems: List<CartLineItem> = emptyList()
)
