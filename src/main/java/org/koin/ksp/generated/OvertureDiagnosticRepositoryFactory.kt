/*
 * Builds OvertureDiagnosticRepositoryImpl from an anonymous API client and a time-zone-aware time
 * provider, both taken from the Koin scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.diagnostic.OvertureDiagnosticRepositoryImpl
import com.pelranex.common.http.overture.OvertureAnonymousApi
import com.pelranex.common.service.TimeProviderTz
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object OvertureDiagnosticRepositoryFactory :
    Function2<Scope, ParametersHolder, OvertureDiagnosticRepositoryImpl> {
  /**
   * The API client is resolved before the time provider, and both are passed positionally in that
   * order.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): OvertureDiagnosticRepositoryImpl =
      OvertureDiagnosticRepositoryImpl(
          scope.get<OvertureAnonymousApi>(qualifier = null, parameters = null),
          scope.get<TimeProviderTz>(qualifier = null, parameters = null)
  )
}
