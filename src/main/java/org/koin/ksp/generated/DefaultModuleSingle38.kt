/*
 * Supplies Koin with a factory that builds an OvertureAnonymousApi. Its inputs are a qualified
 * HttpClient plus the boot configuration, configuration and locale repositories, all resolved from
 * the calling scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.http.overture.OvertureAnonymousApi


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object DefaultModuleSingle38 : Function2<Scope, ParametersHolder, OvertureAnonymousApi> {
  /**
   * The client must be the definition named HTTP_CLIENT_OVERTURE_OVERTURE_ANONYMOUS, spelled
   * exactly.
   */
  override fun invoke(
    scope: Scope,
    it: ParametersHolder,
  ): OvertureAnonymousApi = com.pelranex.common.http.overture.OvertureAnonymousApi(
    scope.get<io.ktor.client.HttpClient>(org.koin.core.qualifier.StringQualifier("HTTP_CLIENT_OVERTURE_OVERTURE_ANONYMOUS")),
    scope.get<com.pelranex.common.config.BootConfigurationRepository>(),
    scope.get<com.pelranex.common.config.ConfigurationRepository>(),
    scope.get<com.pelranex.common.repository.LocaleRepository>()
  )
}
