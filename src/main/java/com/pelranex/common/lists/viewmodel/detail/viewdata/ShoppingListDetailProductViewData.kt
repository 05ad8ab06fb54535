/*
 * Immutable view data for one product row in a shopping list detail, with optional image, brand,
 * size and price and a required category.
 */
package com.pelranex.common.lists.viewmodel.detail.viewdata

import com.pelranex.common.lists.usecase.PriceViewData
import com.pelranex.common.lists.usecase.ProductCategory

data class ShoppingListDetailProductViewData(
    val productId: String,
    val imageUrl: String?,
    val brand: String?,
    val name: String,
    val size: String?,
    val price: PriceViewData?,
    val quantity: Int,
    val isChecked: Boolean,
    val category: ProductCategoryViewData,
) {
    /**
     * Pairs a product category with an optional display name that defaults to null when only the
     * category is given.
     */
    data class ProductCategoryViewData(
        val productCategory: ProductCategory,
        val name: String? = null
    )
}
