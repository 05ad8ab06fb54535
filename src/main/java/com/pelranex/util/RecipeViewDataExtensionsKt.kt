/*
 * Maps a core recipe view model into two common view-data shapes: RecipeViewData keeps image and
 * ingredients, and MealViewData adds the title. Ingredient groups are converted one by one through
 * the bridge's toCommonType.
 */
package com.pelranex.util

import com.pelranex.bridge.toCommonType
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.MealViewData
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.RecipeViewData
import com.pelranex.controller.viewdata.RecipeViewDataCore

fun RecipeViewDataCore.toCommonType() = RecipeViewData(
        imageUrl = imageUrl,
        ingredientGroups = ingredientGroups.map { it.toCommonType() })

fun RecipeViewDataCore.toMealCommonType() = MealViewData(
        title = title,
        imageUrl = imageUrl,
        ingredientGroups = ingredientGroups.map { it.toCommonType() })
