/*
 * Tells which kind of pantry items cell a content object is.
 */
package com.pelranex.common.mealplanner.pantryitems.viewmodel

enum class MealPlannerPantryItemsCellType {
    RECIPE_HEADER,
    INGREDIENT
}
