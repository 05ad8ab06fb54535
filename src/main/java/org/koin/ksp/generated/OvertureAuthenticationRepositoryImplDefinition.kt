/*
 * Builds OvertureAuthenticationRepositoryImpl for Koin from six scope lookups covering the
 * anonymous Overture API, coroutines, Gigya, platform, access tokens and a migration service.
 */
package org.koin.ksp.generated

import com.pelranex.common.authentication.AuthenticationMigrationService
import com.pelranex.common.authentication.OvertureAccessTokenRepository
import com.pelranex.common.authentication.OvertureAuthenticationRepositoryImpl
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.http.overture.OvertureAnonymousApi
import com.pelranex.common.model.Platform

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object OvertureAuthenticationRepositoryImplDefinition : Function2<Scope, ParametersHolder,
    OvertureAuthenticationRepositoryImpl> {
  /**
   * Arguments resolve in constructor order, with the anonymous API first and the migration service
   * last; all six are fetched with no qualifier, so each uses the unnamed binding for its type,
   * and any missing one throws.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OvertureAuthenticationRepositoryImpl =
      OvertureAuthenticationRepositoryImpl(
    scope.get<OvertureAnonymousApi>(),
    scope.get<CoroutineFactory>(),
    scope.get<GigyaRepository>(),
    scope.get<Platform>(),
    scope.get<OvertureAccessTokenRepository>(),
    scope.get<AuthenticationMigrationService>(),
  )
}
