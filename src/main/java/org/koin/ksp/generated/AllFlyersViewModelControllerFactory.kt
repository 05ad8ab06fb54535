/*
 * Builds an AllFlyersViewModelController for Koin: invoke looks up the AnalyticsUseCase binding in
 * the given scope and passes it straight to the controller's constructor.
 */
package org.koin.ksp.generated

import com.pelranex.common.flyer.viewmodel.all.AllFlyersViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object AllFlyersViewModelControllerFactory : Function2<Scope, ParametersHolder,
    AllFlyersViewModelController> {
  override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder):
      AllFlyersViewModelController = AllFlyersViewModelController(
    scope.get(AnalyticsUseCase::class, null, null)
  )
}
