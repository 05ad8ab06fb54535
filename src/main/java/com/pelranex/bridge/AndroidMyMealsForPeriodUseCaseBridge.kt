/*
 * Exposes the meal use case to shared code. The common period is converted to the core type, each
 * emitted state is rebuilt with its meal items converted to view data, and the stream is wrapped
 * as a ConcretePublisher.
 */
package com.pelranex.bridge

import com.dralanor.trikot.datasources.DataState
import com.dralanor.trikot.streams.reactive.ConcretePublisher
import com.pelranex.common.bridge.MyMealsForPeriodUseCaseBridge
import com.pelranex.common.domain.mealplanner.MealPlannerPeriod
import com.pelranex.common.viewmodels.mealPlanner.home.viewdata.MealViewData
import com.pelranex.extensions.toConcretePublisher
import com.pelranex.usecase.mealplanner.recipelist.MyMealsForPeriodUseCase
import com.pelranex.util.toCoreType
import com.pelranex.util.toDataState

class AndroidMyMealsForPeriodUseCaseBridge(private val myMealsForPeriodUseCase: MyMealsForPeriodUseCase) :
    MyMealsForPeriodUseCaseBridge {

    override fun mealsForPeriod(period: MealPlannerPeriod): ConcretePublisher<DataState<List<MealViewData>, Throwable>> {
        // The null-safe map keeps a null list null, and the unchecked cast gives each state the
        // list-of-view-data and Throwable types that the interface requires.
        return myMealsForPeriodUseCase.mealsForPeriod(period.toCoreType())
            .map { dataState ->
                @Suppress("UNCHECKED_CAST")
                (dataState.toDataState { list -> list?.map { item -> item.toCommonType() } } as DataState<List<MealViewData>, Throwable>)
            }
            .toConcretePublisher()
    }
}
