/*
 * Supplies Koin with a factory that builds an OvertureAuthenticatedApi from the HttpClient named
 * HTTP_CLIENT_OVERTURE_AUTHENTICATED and the BootConfigurationRepository, both resolved from the
 * calling scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.http.overture.OvertureAuthenticatedApi


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object DefaultModuleSingle39 : Function2<Scope, ParametersHolder, OvertureAuthenticatedApi> {
  /**
   * A different qualifier string here would bind another HttpClient definition.
   */
  override fun invoke(
    scope: Scope,
    it: ParametersHolder,
  ): OvertureAuthenticatedApi = com.pelranex.common.http.overture.OvertureAuthenticatedApi(
    scope.get<io.ktor.client.HttpClient>(org.koin.core.qualifier.StringQualifier("HTTP_CLIENT_OVERTURE_AUTHENTICATED")),
    scope.get<com.pelranex.common.config.BootConfigurationRepository>()
  )
}
