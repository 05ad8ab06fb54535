/*
 * Supplies Koin with a factory that builds a GigyaRepositoryImpl from twelve dependencies. Each
 * one is resolved from the calling scope by type alone, with no qualifier.
 */
package org.koin.ksp.generated

import com.pelranex.common.gigya.GigyaRepositoryImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object DefaultModuleSingle31 : Function2<Scope, ParametersHolder, GigyaRepositoryImpl> {
  /**
   * Arguments are passed by position, so the get calls must stay in constructor order. If any of
   * these types has no definition visible to the scope, Koin throws and no repository is built.
   */
  override fun invoke(
    scope: Scope,
    it: ParametersHolder,
  ): GigyaRepositoryImpl = com.pelranex.common.gigya.GigyaRepositoryImpl(
    scope.get<com.pelranex.common.bootstrap.Banner>(),
    scope.get<com.pelranex.common.gigya.GigyaSDKWrapperV2>(),
    scope.get<com.pelranex.common.repository.LocaleRepository>(),
    scope.get<com.pelranex.common.analytics.AnalyticsRepository>(),
    scope.get<com.pelranex.common.environment.PelranexEnvironment>(),
    scope.get<com.pelranex.common.formatter.DateFormatter>(),
    scope.get<com.pelranex.common.service.TimeProviderTz>(),
    scope.get<com.pelranex.common.bridge.CrashReportingServiceBridge>(),
    scope.get<com.pelranex.common.coroutines.CoroutineFactory>(),
    scope.get<com.pelranex.common.service.SecureStorage>(),
    scope.get<kotlinx.serialization.json.Json>(),
    scope.get<com.pelranex.common.model.Platform>()
  )
}
