/*
 * Builds an AppStateUseCaseImpl for Koin from two dependencies looked up in the given scope; the
 * parameters holder is never read.
 */
package org.koin.ksp.generated

import com.pelranex.common.bootstrap.AppStateUseCaseImpl
import com.pelranex.common.bootstrap.BootStateUseCase
import com.pelranex.common.maintenance.usecase.MaintenanceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object AppStateUseCaseFactory : (Scope, ParametersHolder) -> AppStateUseCaseImpl {
  public override operator fun invoke(it: Scope, parameters: ParametersHolder): AppStateUseCaseImpl {
    // Each get throws if the scope has no definition for that type, so both use cases must be
    // registered first.
    return AppStateUseCaseImpl(it.get<BootStateUseCase>(), it.get<MaintenanceUseCase>())
  }
}
