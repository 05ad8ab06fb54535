/*
 * Builds MaintenanceUseCaseImpl for Koin from locale, clock, date-formatting and
 * maintenance-repository dependencies found in the scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.maintenance.repository.MaintenanceRepository
import com.pelranex.common.maintenance.usecase.MaintenanceUseCaseImpl
import com.pelranex.common.repository.LocaleRepository
import com.soywiz.klock.TimeProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object MaintenanceUseCaseImplDefinition : Function2<Scope, ParametersHolder,
    MaintenanceUseCaseImpl> {
  /**
   * The repository is requested by its MaintenanceRepository type, so this uses whatever is bound
   * to that type, which need not be the MaintenanceRepositoryImpl definition.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MaintenanceUseCaseImpl =
      MaintenanceUseCaseImpl(
    scope.get<LocaleRepository>(),
    scope.get<TimeProvider>(),
    scope.get<DateFormatter>(),
    scope.get<MaintenanceRepository>(),
  )
}
