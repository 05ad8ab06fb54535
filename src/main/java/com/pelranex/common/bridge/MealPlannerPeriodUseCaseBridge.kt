/*
 * Gives a meal-planner period's date as a string through a Reactive Streams Publisher.
 */
package com.pelranex.common.bridge

import com.pelranex.common.domain.mealplanner.MealPlannerPeriod

import org.reactivestreams.Publisher

interface MealPlannerPeriodUseCaseBridge {
    fun getPeriodDate(period: MealPlannerPeriod): Publisher<String>
}
