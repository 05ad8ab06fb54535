/*
 * Constructs HockeyPromotionConfigurationRepositoryImpl from the scope's
 * RemoteConfigurationService and CoroutineFactory, ignoring any passed parameters.
 */
package org.koin.ksp.generated

import com.pelranex.common.config.RemoteConfigurationService
import com.pelranex.common.config.hockeypromotion.HockeyPromotionConfigurationRepositoryImpl
import com.pelranex.common.coroutines.CoroutineFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Internal, so this factory can only be referenced from within its own module.
 */
internal object HockeyPromotionConfigurationRepositoryImplFactory : Function2<Scope, ParametersHolder,
    HockeyPromotionConfigurationRepositoryImpl> {
  override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder):
      HockeyPromotionConfigurationRepositoryImpl = HockeyPromotionConfigurationRepositoryImpl(
    scope.get(RemoteConfigurationService::class, null, null),
    scope.get(CoroutineFactory::class, null, null)
  )
}
