/*
 * Builds a SettingsContentUseCaseImpl from six dependencies resolved in the Koin scope: three
 * repositories (settings, Gigya and locale), two service bridges (validity period and device) and
 * a Banner. The parameters holder is not read.
 */
package org.koin.ksp.generated

import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.bridge.DeviceServiceBridge
import com.pelranex.common.bridge.ValidityPeriodServiceBridge
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.settings.repository.SettingsRepository
import com.pelranex.common.settings.usecase.SettingsContentUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object SettingsContentUseCaseFactory : Function2<Scope, ParametersHolder, SettingsContentUseCaseImpl> {
  override fun invoke(p1: Scope, p2: ParametersHolder): SettingsContentUseCaseImpl {
    with(p1) {
        // Named arguments keep this call correct if the constructor's parameters are reordered,
        // but renaming one breaks it at compile time.
        return SettingsContentUseCaseImpl(settingsRepository = get<SettingsRepository>(),gigyaRepository = get<GigyaRepository>(),localeRepository = get<LocaleRepository>(),validityPeriodServiceBridge = get<ValidityPeriodServiceBridge>(),deviceServiceBridge = get<DeviceServiceBridge>(),banner = get<Banner>())
    }
  }
}
