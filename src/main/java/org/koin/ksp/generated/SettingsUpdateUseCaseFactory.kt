/*
 * Builds a SettingsUpdateUseCaseImpl from a LocaleRepository and a SettingsRepository resolved in
 * the Koin scope, and reads no call parameters.
 */
package org.koin.ksp.generated

import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.settings.repository.SettingsRepository
import com.pelranex.common.settings.usecase.SettingsUpdateUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object SettingsUpdateUseCaseFactory : Function2<Scope, ParametersHolder, SettingsUpdateUseCaseImpl> {
  override fun invoke(p1: Scope, p2: ParametersHolder): SettingsUpdateUseCaseImpl {
    with(p1) {
        // Locale is resolved before settings, so a missing LocaleRepository definition is reported
        // first.
        return SettingsUpdateUseCaseImpl(localeRepository = get<LocaleRepository>(),settingsRepository = get<SettingsRepository>())
    }
  }
}
