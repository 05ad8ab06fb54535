/*
 * Plain product row with nullable SKUs, price and image URL, but required UPC.
 */
package com.pelranex.foodjourney.common.models

data class ProductData(
    val id: String,
    val upc: String,
    val sku: String?,
    val rawSku: String?,
    val quantity: Int,
    val unitPrice: Double?,
    val displayName: String,
    val imageUrl: String?
)
