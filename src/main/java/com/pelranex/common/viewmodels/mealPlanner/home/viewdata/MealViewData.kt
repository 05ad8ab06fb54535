/*
 * Data class holding a meal's title, image and ingredient groups; equal groups must be the same
 * instances.
 */
package com.pelranex.common.viewmodels.mealPlanner.home.viewdata

data class MealViewData(
    val title: String,
    val imageUrl: String,
    val ingredientGroups: List<IngredientGroupViewData>,
)
