/*
 * Serializable UPC and quantity pair; quantity defaults to zero, not one.
 */
package com.pelranex.common.model.voila

import kotlinx.serialization.Serializable

@Serializable
data class ProductUpcQuantity(
    val upc: String,
    val quantity: Int = 0
)
