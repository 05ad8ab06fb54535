/*
 * Holds one product's matching result for kotlinx.serialization; only sku, sourcePrice and
 * mappingType must be present in the input.
 */
package com.pelranex.common.http.cfc2.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Input key "upc" fills sku, and any missing optional key decodes to null.
 */
@Serializable
data class MatchedProduct(
    @SerialName("upc") val sku: String,
    val sourcePrice: String,
    val mappingType: VoilaProductMappingType,
    val mappedId: String? = null,
    val mappedPrice: String? = null,
    val englishProductName: String? = null,
    val frenchProductName: String? = null
)
