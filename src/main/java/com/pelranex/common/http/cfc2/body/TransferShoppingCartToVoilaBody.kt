/*
 * Holds a customer's cart products plus store, region and postal details as a serializable request
 * body.
 */
package com.pelranex.common.http.cfc2.body

import com.pelranex.common.model.voila.ProductUpcQuantity
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding requires every field to be present.
 */
@Serializable
data class TransferShoppingCartToVoilaBody (
    val customerId: String,
    val regionId: String,
    val products: List<ProductUpcQuantity>,
    val storeNumber: String,
    val source: String,
    val postalCode: String,
)
