/*
 * Builds a LoyaltyIdentityUseCaseImpl for a Koin definition by resolving its five constructor
 * dependencies from the given scope, each unqualified and without parameters. The params argument
 * is ignored.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.formatter.NumberFormatterFactory
import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.loyalty.usecase.LoyaltyCardNumberFormatterUseCase
import com.pelranex.common.loyalty.usecase.impl.LoyaltyIdentityUseCaseImpl
import com.pelranex.common.service.TimeProviderTz
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Internal visibility keeps this factory usable only within its own module, unlike the public
 * factories declared beside it.
 */
internal object DefaultModuleFactory181 : Function2<Scope, ParametersHolder, LoyaltyIdentityUseCaseImpl> {
  /**
   * Each call constructs a new instance. If any dependency has no definition, scope.get throws
   * before the constructor runs.
   */
  public override operator fun invoke(scope: Scope, params: ParametersHolder): LoyaltyIdentityUseCaseImpl =
      LoyaltyIdentityUseCaseImpl(scope.get<LoyaltyIdentityRepository>(qualifier = null,
      parameters = null), scope.get<LoyaltyCardNumberFormatterUseCase>(qualifier = null,
      parameters = null), scope.get<I18N>(qualifier = null, parameters = null),
      scope.get<TimeProviderTz>(qualifier = null, parameters = null),
      scope.get<NumberFormatterFactory>(qualifier = null, parameters = null))
}
