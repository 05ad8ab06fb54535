/*
 * Non-serializable holder pairing an Ingredient with a quantity and a nullable recipeId.
 */
package com.pelranex.foodjourney.common.models

data class TransferIngredient(
    val recipeId: Int?,
    val quantity: Int,
    val ingredient: Ingredient
)
