/*
 * Serializable description of one payment method, where missing flags decode as false and missing
 * text fields decode as null.
 */
package com.pelranex.common.model.user

import com.pelranex.common.lists.model.LocalizableString
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The two flags use the serial names default and enabled rather than their property names.
 */
@Serializable
data class PaymentMethod(
    @SerialName("default")
    val isDefault: Boolean = false,
    val displayName: LocalizableString? = null,
    @SerialName("enabled")
    val isEnabled: Boolean = false,
    val id: String? = null,
    val paymentProviderName: String? = null,
    val type: String? = null,
)
