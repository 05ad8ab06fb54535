/*
 * Maps a Ricardo cart ingredient for kotlinx serialization. The nested recipe ingredient is read
 * from the recipe_ingredient key and defaults to null when that key is absent.
 */
package com.pelranex.common.http.ricardo.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One ingredient of a Ricardo cart: its free-text description and, when it is linked to a recipe
 * ingredient, that ingredient's title.
 */
@Serializable
data class RicardoIngredient(
    val description: String,
    @SerialName("recipe_ingredient")
    val recipeIngredient: RicardoRecipeIngredient? = null,
) {
    @Serializable
    data class RicardoRecipeIngredient(
        val title: String,
    )
}
