/*
 * Streams details for one recipe id as a DataState that holds either a MealViewData or a Throwable
 * error.
 */
package com.pelranex.common.bridge

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.MealViewData

interface RecipeDetailsUseCaseBridge {
    fun recipeDetails(recipeId: String): ConcretePublisher<DataState<MealViewData, Throwable>>
}
