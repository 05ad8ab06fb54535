/*
 * Contract for fetching the meals tied to a pantry items source, as a stream of MealViewData
 * lists.
 */
package com.pelranex.common.mealplanner.usecase

import com.pelranex.common.mealplanner.model.PantryItemsSource
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.MealViewData
import org.reactivestreams.Publisher

interface MealPlannerPantryItemsUseCase {
    fun mealsForSource(source: PantryItemsSource): Publisher<List<MealViewData>>
}
