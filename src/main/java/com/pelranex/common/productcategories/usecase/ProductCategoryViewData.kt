/*
 * Serializable row for a category list, holding a display name and product count.
 */
package com.pelranex.common.productcategories.usecase

import kotlinx.serialization.Serializable

@Serializable
data class ProductCategoryViewData(
    val name: String,
    val productCount: Int,
)
