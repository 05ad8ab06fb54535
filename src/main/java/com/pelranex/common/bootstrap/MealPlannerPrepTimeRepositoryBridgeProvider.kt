/*
 * Acts as a Koin definition that resolves MealPlannerPrepTimeRepositoryBridge to the instance
 * exposed by the Bootstrap passed at construction.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.bridge.MealPlannerPrepTimeRepositoryBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MealPlannerPrepTimeRepositoryBridgeProvider(
    private val bootstrap: Bootstrap,
) : Function2<Scope, ParametersHolder, MealPlannerPrepTimeRepositoryBridge> {

    /**
     * Scope and parameters play no part.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): MealPlannerPrepTimeRepositoryBridge {
        return bootstrap.mealPlannerPrepTimeRepositoryBridge
    }
}
