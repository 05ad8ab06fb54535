/*
 * Builds a RootUseCaseImpl by resolving eleven dependencies from the Koin scope. They cover app
 * state, connectivity, a device bridge, loyalty, settings, I18N, server status, access tokens and
 * shopping lists, and the call parameters are unused.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.authentication.OvertureAccessTokenRepository
import com.pelranex.common.bootstrap.AppStateUseCase
import com.pelranex.common.bootstrap.ConnectivityStateRepository
import com.pelranex.common.bridge.DeviceServiceBridge
import com.pelranex.common.diagnostic.OvertureServerStatusRepository
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.lists.repository.ShoppingListRepository
import com.pelranex.common.loyalty.usecase.LoyaltyAccountStatusUseCase
import com.pelranex.common.loyalty.usecase.LoyaltyIdentityUseCase
import com.pelranex.common.root.usecase.RootUseCaseImpl
import com.pelranex.common.settings.usecase.SettingsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object RootUseCaseFactory : Function2<Scope, ParametersHolder, RootUseCaseImpl> {
  override fun invoke(p1: Scope, p2: ParametersHolder): RootUseCaseImpl {
    with(p1) {
        // Arguments are passed by position, so any reordering of the RootUseCaseImpl constructor
        // must be mirrored here. Lookups run left to right, and the first missing definition stops
        // construction.
        return RootUseCaseImpl(get<AppStateUseCase>(),get<ConnectivityStateRepository>(),get<DeviceServiceBridge>(),get<LoyaltyIdentityUseCase>(),get<LoyaltyAccountStatusUseCase>(),get<SettingsUseCase>(),get<GigyaRepository>(),get<I18N>(),get<OvertureServerStatusRepository>(),get<OvertureAccessTokenRepository>(),get<ShoppingListRepository>())
    }
  }
}
