/*
 * Supplies Koin with a factory that builds a FirebaseAnalyticsTracker. Each time invoke runs, it
 * resolves the tracker's single FirebaseSDKWrapper dependency from the calling scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.analytics.FirebaseAnalyticsTracker


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object DefaultModuleSingle3 : Function2<Scope, ParametersHolder, FirebaseAnalyticsTracker> {
  override fun invoke(
    scope: Scope,
    it: ParametersHolder,
  ): FirebaseAnalyticsTracker = com.pelranex.common.analytics.FirebaseAnalyticsTracker(scope.get<com.pelranex.common.service.FirebaseSDKWrapper>())
}
