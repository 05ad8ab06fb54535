/*
 * Supplies Koin with a factory that builds an SFMCAnalyticsTracker. Each time invoke runs, it
 * resolves the tracker's single SFMCSDKWrapper dependency from the calling scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.analytics.SFMCAnalyticsTracker


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object DefaultModuleSingle4 : Function2<Scope, ParametersHolder, SFMCAnalyticsTracker> {
  override fun invoke(
    scope: Scope,
    it: ParametersHolder,
  ): SFMCAnalyticsTracker = com.pelranex.common.analytics.SFMCAnalyticsTracker(scope.get<com.pelranex.common.service.SFMCSDKWrapper>())
}
