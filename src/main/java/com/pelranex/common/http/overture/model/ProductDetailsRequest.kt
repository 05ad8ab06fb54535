/*
 * Serializable body carrying product ids, a price-list inclusion flag and a culture name.
 */
package com.pelranex.common.http.overture.model

import kotlinx.serialization.Serializable

@Serializable
data class ProductDetailsRequest(
    val productIds: List<String>,
    val includePriceLists: Boolean,
    val cultureName: String
)
