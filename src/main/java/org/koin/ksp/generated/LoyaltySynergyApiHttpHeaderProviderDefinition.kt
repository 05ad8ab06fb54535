/*
 * Builds LoyaltySynergyApiHttpHeaderProvider for Koin from one dependency, the
 * LoyaltyAccessTokenRepository found in the calling scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.loyalty.repository.LoyaltyAccessTokenRepository
import com.pelranex.common.loyalty.synergy.LoyaltySynergyApiHttpHeaderProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object LoyaltySynergyApiHttpHeaderProviderDefinition : Function2<Scope, ParametersHolder,
    LoyaltySynergyApiHttpHeaderProvider> {
  /**
   * If no LoyaltyAccessTokenRepository is defined, scope.get throws and resolution fails.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoyaltySynergyApiHttpHeaderProvider =
      LoyaltySynergyApiHttpHeaderProvider(
    scope.get<LoyaltyAccessTokenRepository>(),
  )
}
