/*
 * Streams the user's recipes and favorites as plain lists, with no DataState loading or error
 * state.
 */
package com.pelranex.foodjourney.common.usecase

import com.pelranex.foodjourney.common.viewmodels.RecipeListViewData
import kotlinx.coroutines.flow.Flow

interface MyRecipesUseCase {
    fun myRecipes(): Flow<List<RecipeListViewData>>
    fun myFavorites(): Flow<List<RecipeListViewData>>
}
