/*
 * Contract for the meal planner home: a DataState-wrapped stream of cell lists plus a suspending
 * refresh.
 */
package com.pelranex.common.mealplanner.usecase

import com.dralanor.trikot.datasources.DataState
import org.reactivestreams.Publisher

interface MealPlannerHomeUseCase {
    fun mealPlannerHomeContent(): Publisher<DataState<List<MealPlannerHomeCellViewData>, Throwable>>

    suspend fun refresh()
}
