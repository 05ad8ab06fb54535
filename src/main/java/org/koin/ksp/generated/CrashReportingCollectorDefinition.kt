/*
 * Builds a CrashReportingCollector from five dependencies resolved out of the given Koin scope:
 * the crash reporting bridge, the authentication, loyalty identity and locale repositories, and a
 * coroutine factory.
 */
package org.koin.ksp.generated

import com.pelranex.common.authentication.OvertureAuthenticationRepository
import com.pelranex.common.bridge.CrashReportingServiceBridge
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.service.CrashReportingCollector


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Single definition : CrashReportingCollector
public object CrashReportingCollectorDefinition : Function2<Scope, ParametersHolder,
        CrashReportingCollector> {
  /**
   * The arguments are positional and resolved left to right, so a missing definition for any one
   * of them stops construction with Koin's resolution exception.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): CrashReportingCollector =
        CrashReportingCollector(
      p1.get<CrashReportingServiceBridge>(),
      p1.get<OvertureAuthenticationRepository>(),
      p1.get<LoyaltyIdentityRepository>(),
      p1.get<LocaleRepository>(),
      p1.get<CoroutineFactory>()
    )
}
