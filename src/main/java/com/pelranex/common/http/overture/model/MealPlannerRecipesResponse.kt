/*
 * Serializable wrapper for recipe details; an absent recipes field decodes to an empty list.
 */
package com.pelranex.common.http.overture.model

import com.pelranex.common.recipes.model.RecipeDetails
import kotlinx.serialization.Serializable

@Serializable
data class MealPlannerRecipesResponse(
    val recipes: List<RecipeDetails.Details> = emptyList()
)
