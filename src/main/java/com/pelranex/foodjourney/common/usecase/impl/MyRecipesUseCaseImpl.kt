/*
 * Declares the use case that supplies favorite recipes and the user's own recipes as flows of list
 * view data, taking a recipe repository in its constructor and registered with Koin as a factory.
 */
package com.pelranex.foodjourney.common.usecase.impl

import com.pelranex.foodjourney.common.repository.RecipeRepository
import com.pelranex.foodjourney.common.usecase.MyRecipesUseCase
import com.pelranex.foodjourney.common.viewmodels.RecipeListViewData
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory

@Factory
class MyRecipesUseCaseImpl(
    recipeRepository: RecipeRepository,
) : MyRecipesUseCase {

    override fun myFavorites(): Flow<List<RecipeListViewData>> {
        TODO("Not yet implemented")
    }

    override fun myRecipes(): Flow<List<RecipeListViewData>> {
        TODO("Not yet implemented")
    }
}
