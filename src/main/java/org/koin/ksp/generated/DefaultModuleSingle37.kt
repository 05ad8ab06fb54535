/*
 * Supplies Koin with a factory that builds an HttpHeaderProviderConverter around the
 * HttpHeaderProviderBridge resolved from the calling scope. A definition for the bridge must
 * exist, or the lookup throws.
 */
package org.koin.ksp.generated

import com.pelranex.common.http.overture.HttpHeaderProviderConverter


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object DefaultModuleSingle37 : Function2<Scope, ParametersHolder, HttpHeaderProviderConverter> {
  override fun invoke(
    scope: Scope,
    it: ParametersHolder,
  ): HttpHeaderProviderConverter = com.pelranex.common.http.overture.HttpHeaderProviderConverter(
    scope.get<com.pelranex.common.bridge.HttpHeaderProviderBridge>()
  )
}
