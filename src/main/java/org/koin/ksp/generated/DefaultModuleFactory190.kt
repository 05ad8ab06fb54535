/*
 * Creates a MaintenanceViewModelController for a Koin definition from the scope's unqualified
 * AnalyticsUseCase and ignores the caller's parameters.
 */
package org.koin.ksp.generated

import com.pelranex.common.maintenance.MaintenanceViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object DefaultModuleFactory190 : Function2<Scope, ParametersHolder, MaintenanceViewModelController> {
  /**
   * Every call returns a new controller, and scope.get throws if AnalyticsUseCase cannot be
   * resolved.
   */
  public override operator fun invoke(scope: Scope, params: ParametersHolder): MaintenanceViewModelController =
      MaintenanceViewModelController(scope.get<AnalyticsUseCase>(qualifier = null, parameters =
      null))
}
