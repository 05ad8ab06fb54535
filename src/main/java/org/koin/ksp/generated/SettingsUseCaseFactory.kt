/*
 * Builds a SettingsUseCaseImpl around the SettingsRepository resolved from the Koin scope. The
 * parameters holder is not used, so resolving it needs no arguments.
 */
package org.koin.ksp.generated

import com.pelranex.common.settings.repository.SettingsRepository
import com.pelranex.common.settings.usecase.SettingsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object SettingsUseCaseFactory : Function2<Scope, ParametersHolder, SettingsUseCaseImpl> {
  override fun invoke(p1: Scope, p2: ParametersHolder): SettingsUseCaseImpl {
    with(p1) {
        return SettingsUseCaseImpl(settingsRepository = get<SettingsRepository>())
    }
  }
}
