/*
 * Creates HomeViewModelController from the scope's AnalyticsUseCase and CoroutineFactory, the same
 * CoroutineFactory type that HockeyPromotionConfigurationRepositoryImplFactory also resolves.
 */
package org.koin.ksp.generated

import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.home.HomeViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object HomeViewModelControllerFactory : Function2<Scope, ParametersHolder,
    HomeViewModelController> {
  override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder):
      HomeViewModelController = HomeViewModelController(
    scope.get(AnalyticsUseCase::class, null, null),
    scope.get(CoroutineFactory::class, null, null)
  )
}
