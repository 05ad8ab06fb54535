/*
 * Serializable brand entry: a name and its product count.
 */
package com.pelranex.common.products.usecases

import kotlinx.serialization.Serializable

@Serializable
data class ProductBrandViewData(val name: String, val productCount: Int)
