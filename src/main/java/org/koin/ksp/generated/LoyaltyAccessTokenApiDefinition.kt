package org.koin.ksp.generated

import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.loyalty.synergy.LoyaltyAccessTokenApi

import kotlinx.serialization.json.Json

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds LoyaltyAccessTokenApi from the scope's Json and PelranexEnvironment; resolution fails if
 * either has no definition.
 */
internal object LoyaltyAccessTokenApiDefinition : Function2<Scope, ParametersHolder, LoyaltyAccessTokenApi> {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LoyaltyAccessTokenApi =
      LoyaltyAccessTokenApi(
    scope.get<Json>(),
    scope.get<PelranexEnvironment>(),
  )
}
