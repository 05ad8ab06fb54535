/*
 * Exposes the core MealPlannerPeriodUseCase to common code: the common MealPlannerPeriod is
 * converted with toCoreType, and the core's date stream is returned as a reactive-streams
 * Publisher of strings.
 */
package com.pelranex.common.services.coreToCommon

import com.pelranex.common.bridge.MealPlannerPeriodUseCaseBridge
import com.pelranex.common.domain.mealplanner.MealPlannerPeriod
import com.pelranex.extensions.toPublisher
import com.pelranex.util.toCoreType
import com.pelranex.viewmodel.mealplanner.MealPlannerPeriodUseCase
import org.reactivestreams.Publisher

class AndroidMealPlannerPeriodCoreUseCase(
    private val mealPlannerPeriodUseCase: MealPlannerPeriodUseCase
) : MealPlannerPeriodUseCaseBridge {

    override fun getPeriodDate(period: MealPlannerPeriod): Publisher<String> {
        return mealPlannerPeriodUseCase.getPeriodDate(period.toCoreType()).toPublisher()
    }
}
