/*
 * Turns a pantry items source into a stream of meal lists. A period source emits the meals planned
 * for that period. A recipe id source emits that recipe's details wrapped as a one-element list.
 * Both branches then go through the same steps: only data states pass through, and each one is
 * reduced to its plain list.
 */
package com.pelranex.common.mealplanner.usecase

import com.dralanor.trikot.datasources.extensions.filterIsData
import com.dralanor.trikot.datasources.extensions.mapData
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.streams.reactive.map
import com.pelranex.common.bridge.MyMealsForPeriodUseCaseBridge
import com.pelranex.common.bridge.RecipeDetailsUseCaseBridge
import com.pelranex.common.mealplanner.model.PantryItemsSource
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.MealViewData
import org.koin.core.annotation.Factory
import org.reactivestreams.Publisher

@Factory
class MealPlannerPantryItemsUseCaseImpl(
    private val myMealsForPeriodUseCase: MyMealsForPeriodUseCaseBridge,
    private val recipeDetailsUseCase: RecipeDetailsUseCaseBridge
) : MealPlannerPantryItemsUseCase {
    
    override fun mealsForSource(source: PantryItemsSource): Publisher<List<MealViewData>> =
        when (source) {
            is PantryItemsSource.Period ->
                myMealsForPeriodUseCase.mealsForPeriod(source.period)
            is PantryItemsSource.RecipeId ->
                recipeDetailsUseCase.recipeDetails(source.recipeId)
                    .mapData { listOf(it) }
        }
            .filterIsData()
            .map { it.value() ?: emptyList() }
}
