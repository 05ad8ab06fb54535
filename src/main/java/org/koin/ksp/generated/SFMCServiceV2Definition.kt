/*
 * Assembles an SFMCServiceV2 from seventeen collaborators resolved out of the provided Koin scope.
 * These cover application state, time and date formatting, persisted settings, the SDK wrapper,
 * banner, user and profile repositories, push tokens and notifications, Gigya access,
 * configuration, the meal planner prep-time bridge, environment and crash reporting. Each
 * dependency is fetched by type alone with no qualifier, so the scope's unqualified definition for
 * that type is the one used.
 */
package org.koin.ksp.generated

import com.russhwolf.settings.ObservableSettings
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.bridge.MealPlannerPrepTimeRepositoryBridge
import com.pelranex.common.bridge.SCRATCHApplicationStateBridge
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.http.internal.GigyaInternalApi
import com.pelranex.common.notifications.NotificationPushTokenRepository
import com.pelranex.common.notifications.NotificationRepository
import com.pelranex.common.service.CrashReportingServiceV2
import com.pelranex.common.service.SFMCSDKWrapper
import com.pelranex.common.service.SFMCServiceV2
import com.pelranex.common.service.TimeProviderTz
import com.pelranex.common.user.OvertureProfileRepository
import com.pelranex.common.user.UserRepository


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Single definition : SFMCServiceV2
public object SFMCServiceV2Definition : Function2<Scope, ParametersHolder, SFMCServiceV2> {
  /**
   * All seventeen arguments are positional and evaluated left to right, so their order must match
   * the constructor exactly. Because every type is distinct, a misordering fails to compile, while
   * a single unresolvable type throws when this is invoked.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): SFMCServiceV2 = SFMCServiceV2(
      p1.get<SCRATCHApplicationStateBridge>(),
      p1.get<TimeProviderTz>(),
      p1.get<SFMCSDKWrapper>(),
      p1.get<ObservableSettings>(),
      p1.get<DateFormatter>(),
      p1.get<UserRepository>(),
      p1.get<NotificationPushTokenRepository>(),
      p1.get<NotificationRepository>(),
      p1.get<CoroutineFactory>(),
      p1.get<Banner>(),
      p1.get<GigyaRepository>(),
      p1.get<GigyaInternalApi>(),
      p1.get<ConfigurationRepository>(),
      p1.get<OvertureProfileRepository>(),
      p1.get<MealPlannerPrepTimeRepositoryBridge>(),
      p1.get<PelranexEnvironment>(),
      p1.get<CrashReportingServiceV2>()
    )
}
