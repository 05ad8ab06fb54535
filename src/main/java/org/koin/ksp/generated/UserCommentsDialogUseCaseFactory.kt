/*
 * Builds a UserCommentsDialogUseCaseImpl for Koin from five scope lookups covering storage,
 * settings, analytics, device services and application state.
 */
package org.koin.ksp.generated

import com.russhwolf.settings.ObservableSettings
import com.pelranex.common.bridge.DeviceServiceBridge
import com.pelranex.common.bridge.SCRATCHKeyValueStorageBridge
import com.pelranex.common.dialog.UserCommentsDialogUseCaseImpl
import com.pelranex.common.service.ApplicationStateRepository
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object UserCommentsDialogUseCaseFactory : (Scope, ParametersHolder) -> UserCommentsDialogUseCaseImpl {
  public override operator fun invoke(it: Scope, parameters: ParametersHolder): UserCommentsDialogUseCaseImpl {
    // The key-value storage bridge and ObservableSettings are resolved separately, and a missing
    // definition for any of the five makes get throw before the constructor runs.
    return UserCommentsDialogUseCaseImpl(it.get<SCRATCHKeyValueStorageBridge>(),
        it.get<ObservableSettings>(), it.get<AnalyticsUseCase>(), it.get<DeviceServiceBridge>(),
        it.get<ApplicationStateRepository>())
  }
}
