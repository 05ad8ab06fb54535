/*
 * Reads a UPC and a JSON "product_name" field; each stays null when missing.
 */
package com.pelranex.common.http.prismic.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpcEntry(
    val upc: String? = null,
    @SerialName("product_name")
    val productName: String? = null,
)
