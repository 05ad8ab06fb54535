/*
 * Serializable transfer result that splits products into added and unavailable lists.
 */
package com.pelranex.common.model.voila

import kotlinx.serialization.Serializable

@Serializable
data class TransferShoppingCartToVoilaResult(
    val addedProducts: List<ProductToTransfer>,
    val unavailableProducts: List<ProductToTransfer>
)
