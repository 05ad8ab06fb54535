/*
 * Serializable product entry to match, whose sku is encoded and decoded under the name "upc".
 */
package com.pelranex.common.http.cfc2.body

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductToMatch(
    @SerialName("upc")
    val sku: String,
    val igaPrice: String
)
