/*
 * Toggles a recipe's menu status in a coroutine on buildScope, handing both the recipe and the
 * given flyer to the recipe list use case.
 */
package com.pelranex.foodjourney.common.viewmodels.myrecipes

import com.pelranex.foodjourney.common.usecase.FlyerViewData
import com.pelranex.foodjourney.common.viewmodels.RecipeListViewData

import kotlinx.coroutines.launch

fun MyRecipesViewModelImpl.addRecipeToMenu(recipe: RecipeListViewData, flyerViewData: FlyerViewData) {
    buildScope.launch {
        // States other than ADD and REMOVE do nothing, and the flyer is passed through unchanged.
        when (recipe.menuState) {
            RecipeListViewData.ButtonState.ADD -> recipeListUseCase.removeFromMenu(recipe, flyerViewData)
            RecipeListViewData.ButtonState.REMOVE -> recipeListUseCase.addToMenu(recipe, flyerViewData)
            else -> Unit
        }
    }
}
