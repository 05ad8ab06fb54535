/*
 * Builds an FJMainViewModelImpl for Koin by resolving its three dependencies from the requesting
 * scope, without reading the passed parameters.
 */
package org.koin.ksp.generated

import com.pelranex.foodjourney.common.configuration.HostDataSource
import com.pelranex.foodjourney.common.usecase.MainUseCase
import com.pelranex.foodjourney.common.viewmodels.main.FJMainViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object AppModuleFJMainViewModelImplDefinition : Function2<Scope, ParametersHolder, FJMainViewModelImpl> {
  /**
   * Each scope.get must find a registered definition, so a missing MainUseCase, HostCallback or
   * HostDataSource stops construction with a Koin error.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder) = com.pelranex.foodjourney.common.viewmodels.main.FJMainViewModelImpl(
    scope.get<MainUseCase>(),
    scope.get<com.pelranex.foodjourney.common.configuration.HostCallback>(),
    scope.get<HostDataSource>(),
  )
}
