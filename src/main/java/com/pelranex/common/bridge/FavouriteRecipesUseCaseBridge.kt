/*
 * Exposes the favourite recipes as a stream of RecipeViewData lists for the meal planner.
 */
package com.pelranex.common.bridge

import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.RecipeViewData

interface FavouriteRecipesUseCaseBridge {
    fun favouriteRecipeList(): ConcretePublisher<List<RecipeViewData>>
}
