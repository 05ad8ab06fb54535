/*
 * Serializable ingredient model whose defaults let missing JSON fields decode. articleName
 * defaults to cleansedText, else plainText, so an ingredient with plainText "2 carrots" and no
 * cleansedText gets articleName "2 carrots".
 */
package com.pelranex.foodjourney.common.models

import kotlinx.serialization.Serializable

/**
 * One ingredient of a recipe, with the product it maps to when there is one. An ingredient has a
 * product to buy when its sku is present.
 */
@Serializable
data class Ingredient(
    val id: Int,
    val plainText: String,
    val title: String? = null,
    val cleansedText: String? = null,
    val articleName: String = cleansedText ?: plainText,
    val productId: String = "",
    val productSku: String? = null,
    val productRawSku: String? = null,
    val image: String = "",
    val status: IngredientStatus = IngredientStatus(isInFlyer = false, isStarred = false),
) {
    /**
     * Null, empty and whitespace-only skus all count as no sku.
     */
    val hasSku: Boolean
        get() = !productSku.isNullOrBlank()

    /**
     * preview leaves articleName to its default, so it follows cleansedText or plainText just as
     * decoded data does.
     */
    companion object {
        /** An ingredient for previews and tests. */
        fun preview(
            id: Int,
            plainText: String,
            productSku: String? = null,
            cleansedText: String? = null,
            ingredientStatus: IngredientStatus = IngredientStatus(isInFlyer = false, isStarred = false),
        ) = Ingredient(
            id = id,
            plainText = plainText,
            cleansedText = cleansedText,
            productSku = productSku,
            status = ingredientStatus,
        )
    }
}

/** Whether the ingredient's product is in the flyer, and whether it is the recipe's starred product. */
@Serializable
data class IngredientStatus(val isInFlyer: Boolean, val isStarred: Boolean) {
    /**
     * Highlighting follows isStarred alone; isInFlyer plays no part.
     */
    fun isHighlighted(): Boolean = isStarred
}
