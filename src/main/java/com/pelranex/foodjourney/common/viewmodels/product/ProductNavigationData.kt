/*
 * Carries the product id and image URL a product details screen opens with; fromIngredient uses an
 * empty id when the ingredient has none.
 */
package com.pelranex.foodjourney.common.viewmodels.product

import com.pelranex.foodjourney.common.models.Ingredient

data class ProductNavigationData(
    val productId: String,
    val imageUrl: String
) {
    companion object {
        fun fromIngredient(ingredient: Ingredient) =
            ProductNavigationData(
                productId = ingredient.productId.orEmpty(),
                imageUrl = ingredient.image
            )
    }
}
