/*
 * Maps each recipe list type to its matching meal planner period, with FAVORITES going to
 * FAVORITE; the when has no else branch, so a new RecipeListType value needs a branch here.
 */
package com.pelranex.common.extensions

import com.pelranex.common.domain.mealplanner.MealPlannerPeriod
import com.pelranex.common.viewmodels.mealPlanner.home.recipes.RecipeListType

fun RecipeListType.toMealPlannerPeriod(): MealPlannerPeriod {
    return when (this) {
        RecipeListType.PREVIEW -> MealPlannerPeriod.PREVIEW
        RecipeListType.PAST -> MealPlannerPeriod.PAST
        RecipeListType.CURRENT -> MealPlannerPeriod.CURRENT
        RecipeListType.NEXT -> MealPlannerPeriod.NEXT
        RecipeListType.FAVORITES -> MealPlannerPeriod.FAVORITE
    }
}
