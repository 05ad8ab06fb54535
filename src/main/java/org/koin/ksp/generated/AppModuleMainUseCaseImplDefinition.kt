/*
 * Supplies Koin with a MainUseCaseImpl whose only dependency, a StorageRepository, comes from the
 * calling scope.
 */
package org.koin.ksp.generated

import com.pelranex.foodjourney.common.repository.StorageRepository
import com.pelranex.foodjourney.common.usecase.impl.MainUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object AppModuleMainUseCaseImplDefinition : Function2<Scope, ParametersHolder, MainUseCaseImpl> {
  /**
   * Parameters are not read, and nothing here caches the result.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder) = MainUseCaseImpl(
    scope.get<StorageRepository>(),
  )
}
