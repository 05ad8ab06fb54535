/*
 * Exposes RecipeDetailsUseCase through the shared RecipeDetailsUseCaseBridge by mapping each
 * result the use case emits for a recipe ID into a DataState holding MealViewData, then wrapping
 * the stream as a ConcretePublisher.
 */
package com.pelranex.bridge

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.pelranex.common.bridge.RecipeDetailsUseCaseBridge
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.MealViewData
import com.pelranex.extensions.toConcretePublisher
import com.pelranex.usecase.mealplanner.recipelist.RecipeDetailsUseCase
import com.pelranex.util.toDataState
import com.pelranex.util.toMealCommonType

class AndroidRecipeDetailsUseCaseBridge(private val recipeDetailsUseCase: RecipeDetailsUseCase) :
    RecipeDetailsUseCaseBridge {
    override fun recipeDetails(recipeId: String): ConcretePublisher<DataState<MealViewData, Throwable>> {
        // Each emission is asserted non-null, converted by toDataState with toMealCommonType for
        // its payload, and cast unchecked to the DataState type with a Throwable error that the
        // bridge declares.
        return recipeDetailsUseCase.recipeDetails(recipeId).map { publishable ->
            @Suppress("UNCHECKED_CAST")
            (publishable!!.toDataState { it?.toMealCommonType() } as DataState<MealViewData, Throwable>)
        }.toConcretePublisher()
    }
}
