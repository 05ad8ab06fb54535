/*
 * Builds a RootViewModelController whose only dependency, an AnalyticsUseCase, is resolved from
 * the Koin scope, and ignores the caller's parameters.
 */
package org.koin.ksp.generated

import com.pelranex.common.root.viewmodel.RootViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object RootViewModelControllerFactory : Function2<Scope, ParametersHolder, RootViewModelController> {
  override fun invoke(p1: Scope, p2: ParametersHolder): RootViewModelController {
    with(p1) {
        return RootViewModelController(analyticsUseCase = get<AnalyticsUseCase>())
    }
  }
}
