/*
 * Names where pantry items come from: either a whole meal planner period or one recipe id.
 */
package com.pelranex.common.mealplanner.model

import com.pelranex.common.domain.mealplanner.MealPlannerPeriod

sealed class PantryItemsSource {
    data class Period(val period: MealPlannerPeriod) : PantryItemsSource()
    data class RecipeId(val recipeId: String) : PantryItemsSource()
}
