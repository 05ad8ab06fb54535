/*
 * Serializable envelope that holds exactly one ProductDetails under the field product.
 */
package com.pelranex.common.http.overture.model

import com.pelranex.common.products.model.ProductDetails
import kotlinx.serialization.Serializable

@Serializable
data class ProductByUpcResponse(
    val product: ProductDetails
)
