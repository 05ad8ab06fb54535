/*
 * Serializable result of a cart transfer, listing products that were added and products that were
 * unavailable, each with UPC and quantity.
 */
package com.pelranex.common.http.cfc2.response

import com.pelranex.common.model.voila.ProductUpcQuantity
import kotlinx.serialization.Serializable

@Serializable
data class TransferShoppingCartToVoilaResponse(
    val addedProducts: List<ProductUpcQuantity>,
    val unavailableProducts: List<ProductUpcQuantity>
)
