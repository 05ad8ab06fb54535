/*
 * Toggles a recipe's favorite status in a coroutine on buildScope, so the caller returns before
 * the use case call finishes.
 */
package com.pelranex.foodjourney.common.viewmodels.myrecipes

import com.pelranex.foodjourney.common.viewmodels.RecipeListViewData

import kotlinx.coroutines.launch

fun MyRecipesViewModelImpl.addRecipeToFavorites(recipe: RecipeListViewData) {
    buildScope.launch {
        // Any other favoriteState falls to the else branch and changes nothing.
        when (recipe.favoriteState) {
            RecipeListViewData.ButtonState.ADD -> recipeListUseCase.removeFromFavorites(recipe)
            RecipeListViewData.ButtonState.REMOVE -> recipeListUseCase.addToFavorites(recipe)
            else -> Unit
        }
    }
}
