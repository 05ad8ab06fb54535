/*
 * Holds one shipment of a cart as a kotlinx-serializable value, grouping fulfillment scheduling,
 * monetary amounts, discount, tax and fee lists, a delivery address and the line items it carries.
 */
package com.pelranex.common.lists.model

import com.pelranex.common.model.user.Address
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input that omits any field; the scheduled
 * begin and end dates fall back to an empty string and amounts to 0.0 rather than null, while
 * lineItems falls back to an empty list.
 */
@Serializable
data class CartShipment(
    val fulfillmentLocationId: String? = null,
    val fulfillmentLocationType: String? = null,
    val fulfillmentScheduleMode: String? = null,
    val fulfillmentMethod: CartFulfillmentMethod? = null,
    val fulfillmentScheduledTimeBeginDate: String = "",
    val fulfillmentScheduledTimeEndDate: String = "",
    val fulfillmentScheduleReservationDate: String? = null,
    val fulfillmentScheduleReservationNumber: String? = null,
    val processingDate: String? = null,
    val id: String? = null,
    val discountAmount: Double = 0.0,
    val amount: Double = 0.0,
    val adjustmentAmount: Double= 0.0,
    val adjustmentNote: String? = null,
    val expectedDeliveryDate: String? = null,
    val total: Double = 0.0,
    val discounts: List<CartDiscount>? = null,
    val taxes: List<CartTax>? = null,
    val additionalFees: List<CartAdditionalFees>? = null,
    val address: Address? = null,
    val status: String? = null,
    val taxTotal: Double = 0.0,
    val additionalFeeAmount: Double= 0.0,
    val trackingNumber: String? = null,
    val lineItems: List<CartLineItem> = emptyList(),
)
