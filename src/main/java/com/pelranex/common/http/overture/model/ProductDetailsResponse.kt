/*
 * Serializable envelope holding a ProductDetails list, the plural counterpart of
 * ProductByUpcResponse.
 */
package com.pelranex.common.http.overture.model

import com.pelranex.common.products.model.ProductDetails
import kotlinx.serialization.Serializable

@Serializable
data class ProductDetailsResponse(
    val products: List<ProductDetails>
)
