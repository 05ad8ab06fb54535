package com.pelranex.common.lists.model

import com.pelranex.common.model.user.PaymentMethod
import kotlinx.serialization.Serializable

/** A payment of a cart, as the cart API sends it. */
@Serializable
data class CartPayment(
    val id: String? = null,
    val amount: Double = 0.0,
    val billingAddressId: String? = null,
    val created: String? = null,
    val createdBy: String? = null,
    val lastModified: String? = null,
    val lastModifiedBy: String? = null,
    val paymentCaptureAction: CartPaymentCaptureAction? = null,
    val paymentMethod: PaymentMethod? = null,
    val paymentStatus: String? = null,
    val shipmentId: String? = null,
)
