/*
 * Serializable request body that pairs a culture name with a list of UPC quantities.
 */
package com.pelranex.common.lists.model

import kotlinx.serialization.Serializable

@Serializable
data class BulkAddToCartRequest(
    val cultureName: String,
    val upcList: List<UPCQuantity>
)
