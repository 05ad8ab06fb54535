/*
 * Supplies Koin with a factory that builds a GigyaInternalApi from an HttpClient and a
 * PelranexEnvironment, both taken from the calling scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.http.internal.GigyaInternalApi


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object DefaultModuleSingle36 : Function2<Scope, ParametersHolder, GigyaInternalApi> {
  /**
   * Only the HttpClient registered under HTTP_CLIENT_DEFAULT is accepted here.
   */
  override fun invoke(
    scope: Scope,
    it: ParametersHolder,
  ): GigyaInternalApi = com.pelranex.common.http.internal.GigyaInternalApi(
    scope.get<io.ktor.client.HttpClient>(org.koin.core.qualifier.StringQualifier("HTTP_CLIENT_DEFAULT")),
    scope.get<com.pelranex.common.environment.PelranexEnvironment>()
  )
}
