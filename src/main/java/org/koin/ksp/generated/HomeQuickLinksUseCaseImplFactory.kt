/*
 * Resolves eight dependencies, covering configuration, banner, localisation, stamps URL, two kinds
 * of settings and two loyalty use cases, and builds HomeQuickLinksUseCaseImpl from them.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.russhwolf.settings.ObservableSettings
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.home.usecase.HomeQuickLinksUseCaseImpl
import com.pelranex.common.loyalty.usecase.LoyaltyAccountStatusUseCase
import com.pelranex.common.loyalty.usecase.LoyaltyIdentityUseCase
import com.pelranex.common.settings.repository.SettingsRepository
import com.pelranex.common.stamps.StampsUrlUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object HomeQuickLinksUseCaseImplFactory : Function2<Scope, ParametersHolder,
    HomeQuickLinksUseCaseImpl> {
  /**
   * ObservableSettings is looked up by interface type, so whichever implementation the scope binds
   * to that type is the one the use case reads and observes.
   */
  override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder):
      HomeQuickLinksUseCaseImpl = HomeQuickLinksUseCaseImpl(
    scope.get(ConfigurationRepository::class, null, null),
    scope.get(Banner::class, null, null),
    scope.get(I18N::class, null, null),
    scope.get(StampsUrlUseCase::class, null, null),
    scope.get(ObservableSettings::class, null, null),
    scope.get(SettingsRepository::class, null, null),
    scope.get(LoyaltyIdentityUseCase::class, null, null),
    scope.get(LoyaltyAccountStatusUseCase::class, null, null)
  )
}
