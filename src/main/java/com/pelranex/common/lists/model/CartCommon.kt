/*
 * Holds one cart as an immutable, serializable record: its identity and scope, owner and audit
 * fields, the totals broken down by discount, tax, fees and fulfillment, plus its coupons,
 * payments, shipments and shipment summaries. The totals are stored as given; nothing here
 * computes or checks them against each other.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization builds the serializer here. Only name must be present when decoding; every
 * other missing property takes its default, such as 0.0 for each total, an empty list, cartType
 * "Cart" or status "InProgress".
 */
@Serializable
data class CartCommon(
    val id: String? = null,
    val name: String,
    val propertyBag: CartPropertyBag? = null,
    val billingCurrency: String? = null,
    val discountTotal: Double = 0.0,
    val subTotal: Double = 0.0,
    val taxTotal: Double = 0.0,
    val itemCount: Int = 0,
    val merchandiseTotal: Double = 0.0,
    val total: Double = 0.0,
    val additionalFeeTotal: Double = 0.0,
    val scopeId: String = "",
    val created: String? = null,
    val createdBy: String? = null,
    val customerId: String? = null,
    val cartType: String = "Cart",
    val coupons: List<CartCoupon> = emptyList(),
    val customer: CartCustomer? = null,
    val fulfillmentCost: Double = 0.0,
    val adjustmentTotal: Double = 0.0,
    val status: String = "InProgress",
    val lineItemsTotalWithoutDiscount: Double = 0.0,
    val lineItemLevelDiscount: Double = 0.0,
    val lineItemsTotal: Double = 0.0,
    val fulfillmentLevelDiscountTotal: Double = 0.0,
    val fulfillmentCostWithoutDiscount: Double = 0.0,
    val shipmentLevelDiscountTotal: Double = 0.0,
    val subTotalDiscount: Double = 0.0,
    val cultureName: String? = null,
    val lastModified: String? = null,
    val lastModifiedBy: String? = null,
    val orderLocation: CartOrderLocation? = null,
    val payments: List<CartPayment> = emptyList(),
    val shipments: List<CartShipment> = emptyList(),
    val shipmentSummaries: List<CartShipmentSummary> = emptyList(),
    val isShoppingCart: Boolean = false
)
