/*
 * Gives Koin a function that constructs LoyaltyWalletApiHttpHeaderProvider from the calling scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.loyalty.synergy.LoyaltyWalletApiHttpHeaderProvider

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds the wallet header provider from PelranexEnvironment alone, with no token repository.
 */
public object LoyaltyWalletApiHttpHeaderProviderDefinition : Function2<Scope, ParametersHolder,
    LoyaltyWalletApiHttpHeaderProvider> {
  /**
   * Resolves PelranexEnvironment from the scope and passes it straight to the constructor;
   * scope.get throws if that type has no definition.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoyaltyWalletApiHttpHeaderProvider =
      LoyaltyWalletApiHttpHeaderProvider(
    scope.get<PelranexEnvironment>(),
  )
}
