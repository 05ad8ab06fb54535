/*
 * Holds an image and ingredient groups with no title; as a plain class, its equality is by
 * identity.
 */
package com.pelranex.common.viewmodels.mealPlanner.home.viewdata

class RecipeViewData(
    val imageUrl: String,
    val ingredientGroups: List<IngredientGroupViewData>,
)
