/*
 * Builds LoyaltyIdentitySynergyApi for Koin from JSON settings, the environment, a named header
 * provider and the access-token repository.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.http.HttpHeaderProvider
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.loyalty.repository.LoyaltyAccessTokenRepository
import com.pelranex.common.loyalty.synergy.LoyaltyIdentitySynergyApi

import kotlinx.serialization.json.Json

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object LoyaltyIdentitySynergyApiDefinition : Function2<Scope, ParametersHolder,
    LoyaltyIdentitySynergyApi> {
  /**
   * The header provider is looked up by the HTTP_HEADER_PROVIDER_LOYALTY_SYNERGY qualifier, so it
   * gets the binding registered under that name rather than an unqualified HttpHeaderProvider;
   * OfferSynergyApiDefinition uses the same name.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoyaltyIdentitySynergyApi =
      LoyaltyIdentitySynergyApi(
    scope.get<Json>(),
    scope.get<PelranexEnvironment>(),
    scope.get<HttpHeaderProvider>(StringQualifier("HTTP_HEADER_PROVIDER_LOYALTY_SYNERGY")),
    scope.get<LoyaltyAccessTokenRepository>(),
  )
}
