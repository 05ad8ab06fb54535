/*
 * Builds a StampsUrlUseCaseImpl from the PelranexEnvironment, a LocaleUseCase and a
 * ConfigurationRepository resolved in the Koin scope, and ignores call parameters.
 */
package org.koin.ksp.generated

import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.stamps.StampsUrlUseCaseImpl
import com.pelranex.common.usecase.locale.LocaleUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object StampsUrlUseCaseFactory : Function2<Scope, ParametersHolder, StampsUrlUseCaseImpl> {
  override fun invoke(p1: Scope, p2: ParametersHolder): StampsUrlUseCaseImpl {
    with(p1) {
        // These are positional arguments, so this order must match the constructor's parameter
        // order.
        return StampsUrlUseCaseImpl(get<PelranexEnvironment>(),get<LocaleUseCase>(),get<ConfigurationRepository>())
    }
  }
}
