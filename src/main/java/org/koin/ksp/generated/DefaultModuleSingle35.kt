/*
 * Supplies Koin with a factory that builds a CFC2AzureApi from the PelranexEnvironment and the
 * Json instance that the calling scope provides, both looked up by type.
 */
package org.koin.ksp.generated

import com.pelranex.common.http.cfc2.CFC2AzureApi


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object DefaultModuleSingle35 : Function2<Scope, ParametersHolder, CFC2AzureApi> {
  override fun invoke(
    scope: Scope,
    it: ParametersHolder,
  ): CFC2AzureApi = com.pelranex.common.http.cfc2.CFC2AzureApi(
    scope.get<com.pelranex.common.environment.PelranexEnvironment>(),
    scope.get<kotlinx.serialization.json.Json>()
  )
}
