/*
 * Lists the five sources to which a recipe tap can be attributed.
 */
package com.pelranex.common.recipes.viewmodel

enum class RecipeTapSource {
    HomePage,
    Recipes,
    RecipesWeekly,
    Flyer,
    MealPlanner,
}
