/*
 * Builds OfferSynergyApi for Koin with the same four dependencies, in the same lookup order, as
 * LoyaltyIdentitySynergyApiDefinition.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.http.HttpHeaderProvider
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.loyalty.repository.LoyaltyAccessTokenRepository
import com.pelranex.common.loyalty.synergy.OfferSynergyApi

import kotlinx.serialization.json.Json

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object OfferSynergyApiDefinition : Function2<Scope, ParametersHolder, OfferSynergyApi> {
  /**
   * The header provider comes from the HTTP_HEADER_PROVIDER_LOYALTY_SYNERGY binding, so offer
   * calls and identity calls get their headers from the same named registration.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OfferSynergyApi =
      OfferSynergyApi(
    scope.get<Json>(),
    scope.get<PelranexEnvironment>(),
    scope.get<HttpHeaderProvider>(StringQualifier("HTTP_HEADER_PROVIDER_LOYALTY_SYNERGY")),
    scope.get<LoyaltyAccessTokenRepository>(),
  )
}
