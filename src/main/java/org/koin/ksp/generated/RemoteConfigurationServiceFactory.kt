/*
 * Builds a RemoteConfigurationServiceImpl for Koin from a remote config service, crash reporting,
 * the application state bridge and a Json instance.
 */
package org.koin.ksp.generated

import com.pelranex.common.bridge.SCRATCHApplicationStateBridge
import com.pelranex.common.config.RemoteConfigurationServiceImpl
import com.pelranex.common.service.CrashReportingServiceV2
import com.pelranex.common.service.FirebaseRemoteConfigService
import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object RemoteConfigurationServiceFactory : (Scope, ParametersHolder) -> RemoteConfigurationServiceImpl {
  public override operator fun invoke(it: Scope, parameters: ParametersHolder): RemoteConfigurationServiceImpl {
    // The Json instance is whatever the scope defines for that type, so its settings are decided
    // by that definition, not here.
    return RemoteConfigurationServiceImpl(it.get<FirebaseRemoteConfigService>(), it.get<CrashReportingServiceV2>(),
        it.get<SCRATCHApplicationStateBridge>(), it.get<Json>())
  }
}
