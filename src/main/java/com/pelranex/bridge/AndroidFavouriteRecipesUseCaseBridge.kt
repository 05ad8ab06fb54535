/*
 * Exposes the favourite recipe list from FavouriteRecipesUseCase as a ConcretePublisher of common
 * RecipeViewData.
 */
package com.pelranex.bridge

import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.pelranex.common.bridge.FavouriteRecipesUseCaseBridge
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.RecipeViewData
import com.pelranex.extensions.toConcretePublisher
import com.pelranex.usecase.mealplanner.recipe.FavouriteRecipesUseCase
import com.pelranex.util.toCommonType

class AndroidFavouriteRecipesUseCaseBridge(
    private val favouriteRecipesUseCase: FavouriteRecipesUseCase,
) : FavouriteRecipesUseCaseBridge {

    override fun favouriteRecipeList(): ConcretePublisher<List<RecipeViewData>> {
        return favouriteRecipesUseCase
            .favouriteRecipeList()
            .map { coreRecipes ->
                coreRecipes.map { it.toCommonType() }
            }
            .toConcretePublisher()
    }
}
