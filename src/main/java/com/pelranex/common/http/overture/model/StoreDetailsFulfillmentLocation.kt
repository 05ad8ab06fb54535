/*
 * Serializable store fulfillment data whose fields default to no addresses, no delivery support
 * and a null time zone when absent.
 */
package com.pelranex.common.http.overture.model

import com.pelranex.common.model.user.Address
import kotlinx.serialization.Serializable

@Serializable
data class StoreDetailsFulfillmentLocation(
    val addresses: List<Address> = emptyList(),
    val supportDelivery: Boolean = false,
    val timeZone: String? = null
)
