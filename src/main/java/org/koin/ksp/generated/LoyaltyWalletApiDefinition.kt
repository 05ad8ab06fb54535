/*
 * Builds LoyaltyWalletApi for Koin from JSON settings, the environment, the platform, and a header
 * provider and HTTP client picked by name.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.http.HttpHeaderProvider
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.loyalty.synergy.LoyaltyWalletApi
import com.pelranex.common.model.Platform

import io.ktor.client.HttpClient

import kotlinx.serialization.json.Json

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object LoyaltyWalletApiDefinition : Function2<Scope, ParametersHolder, LoyaltyWalletApi> {
  /**
   * Both named lookups must match registered qualifiers exactly,
   * HTTP_HEADER_PROVIDER_LOYALTY_WALLET for headers and HTTP_CLIENT_DEFAULT for the client; a
   * string with no matching binding makes scope.get throw.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoyaltyWalletApi =
      LoyaltyWalletApi(
    scope.get<Json>(),
    scope.get<PelranexEnvironment>(),
    scope.get<Platform>(),
    scope.get<HttpHeaderProvider>(StringQualifier("HTTP_HEADER_PROVIDER_LOYALTY_WALLET")),
    scope.get<HttpClient>(StringQualifier("HTTP_CLIENT_DEFAULT")),
  )
}
