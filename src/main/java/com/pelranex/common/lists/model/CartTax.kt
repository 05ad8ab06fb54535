/*
 * Holds one tax entry of a cart as a serializable value: its code, rate, amounts, the line items
 * it covers and whether it applies to shipping.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization can decode input that omits any field,
 * with missing amounts read as 0.0 and missing item ids as an empty list.
 */
@Serializable
data class CartTax (
    val code: String? = null,
    val displayName: LocalizableString? = null,
    val id: String? = null,
    val isShippingFeeTax: Boolean  = false,
    val isShippingTax: Boolean = false,
    val lineItemIds: List<String> = emptyList(),
    val percentage: Double = 0.0,
    val taxAmount: Double = 0.0,
    val taxCategoryId: String? = null,
    val taxForShipmentId: String? = null,
    val taxTotal: Double = 0.0)
