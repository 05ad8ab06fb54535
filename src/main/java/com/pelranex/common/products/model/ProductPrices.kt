/*
 * Holds a product's nullable price values for kotlinx.serialization encoding and decoding.
 */
package com.pelranex.common.products.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to null through the defaults, and the comparison value uses the serialized
 * key comparaisonMeasure.
 */
@Serializable
data class ProductPrices(
    @SerialName("comparaisonMeasure") val comparison: Double? = null,
    val default: Double? = null,
    val regular: Double? = null,
    val regularKilo: Double? = null,
    val regularPound: Double? = null,
    val sales: Double? = null,
    val salesKilo: Double? = null,
    val salesPound: Double? = null,
    val oldRegular: Double? = null
)
