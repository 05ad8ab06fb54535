/*
 * Serializable navigation argument telling the product list screen which origin opened it.
 */
package com.pelranex.common.products.viewmodels

import kotlinx.serialization.Serializable

@Serializable
data class ProductListNavigationData(
    val origin: ProductListOrigin
)
