/*
 * Streams the meals for one meal-planner period.
 */
package com.pelranex.common.bridge

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.pelranex.common.domain.mealplanner.MealPlannerPeriod
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.MealViewData

interface MyMealsForPeriodUseCaseBridge {
    /**
     * Each emission is a DataState, so lists of MealViewData and Throwable errors arrive on the
     * same stream.
     */
    fun mealsForPeriod(period: MealPlannerPeriod): ConcretePublisher<DataState<List<MealViewData>, Throwable>>
}
