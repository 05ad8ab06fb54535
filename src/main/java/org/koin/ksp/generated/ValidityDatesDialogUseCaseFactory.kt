/*
 * Assembles ValidityDatesDialogUseCaseImpl from six scope lookups: a key-value storage bridge,
 * observable settings, the date repository, a validity-period service bridge, a klock TimeProvider
 * and the admin panel repository.
 */
package org.koin.ksp.generated

import com.russhwolf.settings.ObservableSettings
import com.pelranex.common.admin.repository.AdminPanelRepository
import com.pelranex.common.bridge.SCRATCHKeyValueStorageBridge
import com.pelranex.common.bridge.ValidityPeriodServiceBridge
import com.pelranex.common.date.DateRepository
import com.pelranex.common.dialog.ValidityDatesDialogUseCaseImpl
import com.soywiz.klock.TimeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ValidityDatesDialogUseCaseFactory : Function2<Scope, ParametersHolder, ValidityDatesDialogUseCaseImpl> {
  /**
   * TimeProvider comes from the scope rather than a fixed clock, so whatever clock the scope binds
   * is the time the use case reads.
   */
  override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder):
      ValidityDatesDialogUseCaseImpl = ValidityDatesDialogUseCaseImpl(
    scope.get(SCRATCHKeyValueStorageBridge::class, null, null),
    scope.get(ObservableSettings::class, null, null),
    scope.get(DateRepository::class, null, null),
    scope.get(ValidityPeriodServiceBridge::class, null, null),
    scope.get(TimeProvider::class, null, null),
    scope.get(AdminPanelRepository::class, null, null)
  )
}
