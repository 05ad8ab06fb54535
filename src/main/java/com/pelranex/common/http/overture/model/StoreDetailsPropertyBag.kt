/*
 * Holds optional store details decoded with kotlinx.serialization from PascalCase keys, keeping
 * some fields as plain strings and wrapping lists, amounts and flags in property-bag value types.
 */
package com.pelranex.common.http.overture.model

import com.pelranex.common.lists.model.PropertyBagBooleanValue
import com.pelranex.common.lists.model.PropertyBagDoubleValue
import com.pelranex.common.lists.model.PropertyBagStringArrayValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any key missing from the input decodes to a null field
 * rather than causing a decoding error.
 */
@Serializable
data class StoreDetailsPropertyBag(
    @SerialName("KeyPersonnels")
    val keyPersonnels: PropertyBagStringArrayValue? = null,
    @SerialName("OfferedServices")
    val offeredServices: String? = null,
    @SerialName("ClientNumber")
    val clientNumber: String? = null,
    @SerialName("LockerType")
    val lockerType: String? = null,
    @SerialName("AcceptedPaymentMethods")
    val acceptedPaymentMethods: PropertyBagStringArrayValue? = null,
    @SerialName("MinimumOrderAmount")
    val minimumOrderAmount: PropertyBagDoubleValue? = null,
    @SerialName("IsServedByVoila")
    val isServedByVoila: PropertyBagBooleanValue? = null
)
