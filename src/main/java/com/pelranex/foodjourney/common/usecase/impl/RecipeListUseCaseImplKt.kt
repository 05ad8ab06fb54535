/*
 * Maps a Recipe model to list view data, turning status flags into button states and summing the
 * extra time fields.
 */
package com.pelranex.foodjourney.common.usecase.impl

import com.pelranex.foodjourney.common.models.Recipe
import com.pelranex.foodjourney.common.models.RecipeStatus
import com.pelranex.foodjourney.common.viewmodels.RecipeListViewData

/**
 * totalOtherTime adds ten fields, including bakingTime, which is also copied on its own. For
 * example, baking 10 and chilling 20 with the rest at 0 gives 30.
 */
internal fun Recipe.toViewData() = RecipeListViewData(
    id = id,
    name = name,
    imageUrl = image,
    prepTime = preparationTime,
    cookTime = cookingTime,
    bakingTime = bakingTime,
    servings = servingNumber,
    makes = makes,
    menuState = status.toMenuState(),
    favoriteState = status.toFavoriteState(),
    ingredients = ingredients,
    recipeUrl = url,
    totalOtherTime = bakingTime+chillingTime+coolingTime+freezingTime+marinatingTime+otherTime+raisingTime+refrigerateTime+soakingTime+waitingTime
)

/**
 * REMOVE when the recipe is already in the meal plan, and ADD otherwise; the favorite state below
 * follows the same rule.
 */
private fun RecipeStatus.toMenuState() = if (isInMealPlan) {
    RecipeListViewData.ButtonState.REMOVE
} else {
    RecipeListViewData.ButtonState.ADD
}

private fun RecipeStatus.toFavoriteState() = if (isFavourite) {
    RecipeListViewData.ButtonState.REMOVE
} else {
    RecipeListViewData.ButtonState.ADD
}
