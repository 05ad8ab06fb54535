/*
 * Supplies Koin with a factory that builds a GigyaControllerImpl from seven dependencies, which
 * are resolved from the calling scope in constructor order.
 */
package org.koin.ksp.generated

import com.pelranex.common.gigya.controller.GigyaControllerImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object DefaultModuleSingle32 : Function2<Scope, ParametersHolder, GigyaControllerImpl> {
  /**
   * Six of these dependencies are looked up by type alone. The TrikotDispatchQueue uses the
   * DISPATCH_QUEUE_UI string qualifier, so it must match a definition registered under exactly
   * that name, not an unnamed one.
   */
  override fun invoke(
    scope: Scope,
    it: ParametersHolder,
  ): GigyaControllerImpl = com.pelranex.common.gigya.controller.GigyaControllerImpl(
    scope.get<com.pelranex.common.gigya.GigyaRepository>(),
    scope.get<com.pelranex.common.usecase.voila.VoilaUserPostalCodeUpdateUseCase>(),
    scope.get<com.dralanor.trikot.kword.I18N>(),
    scope.get<kotlinx.serialization.json.Json>(),
    scope.get<com.pelranex.common.authentication.OvertureAuthenticationRepository>(),
    scope.get<com.pelranex.common.coroutines.CoroutineFactory>(),
    scope.get<com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue>(org.koin.core.qualifier.StringQualifier("DISPATCH_QUEUE_UI"))
  )
}
