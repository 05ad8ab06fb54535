/*
 * Builds a LoyaltyCardDetailsViewModelController for Koin from seven scope lookups, including
 * navigation data and the UI dispatch queue.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.bridge.DeviceServiceBridge
import com.pelranex.common.card.LoyaltyCardDetailsNavigationData
import com.pelranex.common.card.LoyaltyCardDetailsViewModelController
import com.pelranex.common.card.usecase.LoyaltyCardAddToWalletUseCase
import com.pelranex.common.loyalty.usecase.LoyaltyIdentityUseCase
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object LoyaltyCardDetailsViewModelControllerFactory : (Scope, ParametersHolder) -> LoyaltyCardDetailsViewModelController {
  public override operator fun invoke(it: Scope, parameters: ParametersHolder): LoyaltyCardDetailsViewModelController {
    // The navigation data comes from the scope, not from the parameters holder, so a
    // LoyaltyCardDetailsNavigationData definition must be reachable there or get throws; the queue
    // must be the one registered under "DISPATCH_QUEUE_UI".
    return LoyaltyCardDetailsViewModelController(it.get<LoyaltyCardDetailsNavigationData>(),
        it.get<I18N>(), it.get<LoyaltyIdentityUseCase>(), it.get<DeviceServiceBridge>(), it.get<LoyaltyCardAddToWalletUseCase>(),
        it.get<AnalyticsUseCase>(), it.get<TrikotDispatchQueue>(StringQualifier("DISPATCH_QUEUE_UI")))
  }
}
