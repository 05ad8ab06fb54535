/*
 * Serializable property bag with one optional address identifier, read from the key Address_Id and
 * left null when that key is absent.
 */
package com.pelranex.common.model.user

import com.pelranex.common.lists.model.PropertyBagIntegerValue
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddressPropertyBag(
    @SerialName("Address_Id")
    val addressId: PropertyBagIntegerValue? = null,
)
