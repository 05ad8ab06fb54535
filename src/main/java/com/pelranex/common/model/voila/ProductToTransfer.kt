/*
 * Serializable product entry whose SKU uses the JSON key upc; quantity defaults to one.
 */
package com.pelranex.common.model.voila

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductToTransfer(
    @SerialName("upc")
    val rawSku: String,
    val quantity: Int = 1,
    val displayName: String? = null,
)
