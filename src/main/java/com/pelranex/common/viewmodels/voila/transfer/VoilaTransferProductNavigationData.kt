/*
 * Holds one product's code, optional SKU and price, quantity and display fields,
 * kotlinx-serializable.
 */
package com.pelranex.common.viewmodels.voila.transfer

import kotlinx.serialization.Serializable

@Serializable
data class VoilaTransferProductNavigationData(
    val upc: String,
    val sku: String?,
    val quantity: Int,
    val unitPrice: Double?,
    val displayName: String,
    val imageUrl: String?,
)
