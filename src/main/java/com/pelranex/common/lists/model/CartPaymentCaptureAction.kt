/*
 * Holds an optional payment-capture URL and window mode, both decoding as null when absent.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.Serializable

@Serializable
data class CartPaymentCaptureAction(
    val paymentCaptureUrl: String? = null,
    val windowMode: String? = null
)
