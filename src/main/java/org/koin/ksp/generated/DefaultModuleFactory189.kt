/*
 * Creates a MainViewModelController for a Koin definition from the scope's unqualified
 * AnalyticsUseCase and ignores the caller's parameters.
 */
package org.koin.ksp.generated

import com.pelranex.common.main.viewmodel.MainViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object DefaultModuleFactory189 : Function2<Scope, ParametersHolder, MainViewModelController> {
  /**
   * A new controller is constructed on each invocation.
   */
  public override operator fun invoke(scope: Scope, params: ParametersHolder): MainViewModelController =
      MainViewModelController(scope.get<AnalyticsUseCase>(qualifier = null, parameters = null))
}
