/*
 * Feeds the my-recipes and favorites lists from the shared recipe list preview, each as a flow
 * that emits once and completes.
 */
package com.pelranex.foodjourney.common.usecase.preview

import com.pelranex.foodjourney.common.usecase.MyRecipesUseCase
import com.pelranex.foodjourney.common.viewmodels.RecipeListViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class MyRecipesUseCasePreview() : MyRecipesUseCase {
    override fun myRecipes(): Flow<List<RecipeListViewData>> {
        return flowOf(
            RecipeListUseCasePreview.recipeListPreview(
                menuState = RecipeListViewData.ButtonState.REMOVE,
                favoriteState = RecipeListViewData.ButtonState.ADD,
            ),
        )
    }

    override fun myFavorites(): Flow<List<RecipeListViewData>> {
        // Favorites reuse the same list with the menu and favorite button states swapped and the
        // first three entries dropped; a list of three or fewer entries yields an empty favorites
        // list.
        return flowOf(
            RecipeListUseCasePreview.recipeListPreview(
                menuState = RecipeListViewData.ButtonState.ADD,
                favoriteState = RecipeListViewData.ButtonState.REMOVE,
            ).drop(3),
        )
    }
}
