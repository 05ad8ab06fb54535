/*
 * Koin definition that ignores scope and parameters and returns Bootstrap's
 * mealPlannerPeriodCoreUseCase, whose type must be usable as a MealPlannerPeriodUseCaseBridge.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.bridge.MealPlannerPeriodUseCaseBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MealPlannerPeriodUseCaseBridgeFactory(
    private val bootstrap: Bootstrap,
) : (Scope, ParametersHolder) -> MealPlannerPeriodUseCaseBridge {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): MealPlannerPeriodUseCaseBridge =
        bootstrap.mealPlannerPeriodCoreUseCase
}
