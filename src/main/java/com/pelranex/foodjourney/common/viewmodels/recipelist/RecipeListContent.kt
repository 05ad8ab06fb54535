/*
 * Bundles the recipe list with the week-selection and preferences widgets, either of which may be
 * null.
 */
package com.pelranex.foodjourney.common.viewmodels.recipelist

import com.pelranex.foodjourney.common.viewmodels.RecipeListItemContent

data class RecipeListContent(
    val weekSelectionWidget: WeekSelectionWidget?,
    val preferencesWidget: PreferencesWidget?,
    val recipeList: RecipeListItemContent
)
