/*
 * Serializable request body holding a member unique id, dollarFlag and store name, all required.
 */
package com.pelranex.common.loyalty.http.model

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltySynergyGetMemberRequest(
    val memberUniqueId: String,
    val dollarFlag: Boolean,
    val storeName: String,
)
