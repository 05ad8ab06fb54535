/*
 * Creates a SettingsRepositoryImpl from the scope's observable and plain settings, the banner, the
 * configuration repository and a coroutine factory.
 */
package org.koin.ksp.generated

import com.russhwolf.settings.ObservableSettings
import com.russhwolf.settings.Settings
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.settings.repository.SettingsRepositoryImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Single definition : SettingsRepositoryImpl
public object SettingsRepositoryDefinition : Function2<Scope, ParametersHolder,
        SettingsRepositoryImpl> {
  /**
   * ObservableSettings and Settings are looked up as separate types and may come from different
   * definitions, and the positional arguments must follow the constructor's order.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): SettingsRepositoryImpl =
        SettingsRepositoryImpl(
      p1.get<ObservableSettings>(),
      p1.get<Settings>(),
      p1.get<Banner>(),
      p1.get<ConfigurationRepository>(),
      p1.get<CoroutineFactory>()
    )
}
