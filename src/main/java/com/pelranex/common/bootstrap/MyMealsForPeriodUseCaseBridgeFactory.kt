/*
 * Koin definition that ignores the scope and parameters and returns the
 * MyMealsForPeriodUseCaseBridge held by the Bootstrap at resolution time.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.bridge.MyMealsForPeriodUseCaseBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MyMealsForPeriodUseCaseBridgeFactory(
    private val bootstrap: Bootstrap,
) : (Scope, ParametersHolder) -> MyMealsForPeriodUseCaseBridge {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MyMealsForPeriodUseCaseBridge =
        bootstrap.myMealsForPeriodUseCaseBridge
}
