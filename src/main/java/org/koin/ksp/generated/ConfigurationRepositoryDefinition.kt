package org.koin.ksp.generated

import com.pelranex.common.admin.repository.AdminPanelRepository
import com.pelranex.common.authentication.OvertureAccessTokenRepository
import com.pelranex.common.config.BootConfigurationRepository
import com.pelranex.common.config.ConfigurationRepositoryImpl
import com.pelranex.common.config.OvertureConfigurationDataSource
import com.pelranex.common.config.hockeypromotion.HockeyPromotionConfigurationRepository
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.repository.LocaleRepository
import com.soywiz.klock.TimeProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition : ConfigurationRepositoryImpl
 */
public object ConfigurationRepositoryDefinition : Function2<Scope, ParametersHolder,
    ConfigurationRepositoryImpl> {

  /**
   * Constructor instance creation
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ConfigurationRepositoryImpl  = 
    ConfigurationRepositoryImpl(
      scope.get<OvertureAccessTokenRepository>(),
      scope.get<BootConfigurationRepository>(),
      scope.get<HockeyPromotionConfigurationRepository>(),
      scope.get<OvertureConfigurationDataSource>(),
      scope.get<LocaleRepository>(),
      scope.get<CoroutineFactory>(),
      scope.get<TimeProvider>(),
      scope.get<DateFormatter>(),
      scope.get<AdminPanelRepository>()  
    )
}
