/*
 * Holds one recipe's step times, ingredients, serving data, image, url and status as an immutable
 * value that kotlinx.serialization can encode and decode.
 */
package com.pelranex.foodjourney.common.models

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any field is missing from the input. totalTime
 * is stored as given rather than summed from the other time fields.
 */
@Serializable
data class Recipe(
    val bakingTime: Int,
    val chillingTime: Int,
    val cookingTime: Int,
    val coolingTime: Int,
    val freezingTime: Int,
    val id: Int,
    val image: String,
    val ingredients: List<Ingredient>,
    val marinatingTime: Int,
    val name: String,
    val otherTime: Int,
    val preparationTime: Int,
    val preservationTime: Int,
    val raisingTime: Int,
    val refrigerateTime: Int,
    val servingNumber: Int,
    val makes : String,
    val soakingTime: Int,
    val status: RecipeStatus,
    val totalTime: Int,
    val url: String,
    val waitingTime: Int
)
