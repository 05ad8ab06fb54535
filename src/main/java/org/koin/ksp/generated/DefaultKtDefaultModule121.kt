/*
 * Supplies an OvertureServerStatusRepositoryImpl from three scope lookups and ignores the
 * definition parameters.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.foundation.timers.TimerFactory
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.diagnostic.OvertureServerStatusRepositoryImpl
import com.pelranex.common.service.CrashReportingServiceV2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultKtDefaultModule121 : Function2<Scope, ParametersHolder, OvertureServerStatusRepositoryImpl> {
  override fun invoke(scope: Scope, it: ParametersHolder): OvertureServerStatusRepositoryImpl {
    // Arguments are evaluated left to right. If resolving CrashReportingServiceV2 throws,
    // TimerFactory and CoroutineFactory are never requested.
    return OvertureServerStatusRepositoryImpl(scope.get<CrashReportingServiceV2>(),scope.get<TimerFactory>(),
        scope.get<CoroutineFactory>())
  }
}
