/*
 * Creates a MaintenanceViewModelImpl for Koin from translations, a cancellable manager and two use
 * cases, each resolved by type from the current scope.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.pelranex.common.loyalty.usecase.LoyaltyIdentityUseCase
import com.pelranex.common.maintenance.MaintenanceViewModelImpl
import com.pelranex.common.maintenance.usecase.MaintenanceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MaintenanceViewModelFactory : Function2<Scope, ParametersHolder,
    MaintenanceViewModelImpl> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): MaintenanceViewModelImpl =
      MaintenanceViewModelImpl(
    scope.get<I18N>(null, null),
    scope.get<CancellableManager>(null, null),
    scope.get<LoyaltyIdentityUseCase>(null, null),
    scope.get<MaintenanceUseCase>(null, null),
  )
}
