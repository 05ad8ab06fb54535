/*
 * Builds a CheckoutLoyaltyViewModelController for Koin, resolving I18N, the checkout loyalty
 * number use case, a named dispatch queue and analytics from the scope.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.checkout.CheckoutLoyaltyNumberUseCase
import com.pelranex.common.checkout.CheckoutLoyaltyViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object CheckoutLoyaltyViewModelControllerFactory : (Scope, ParametersHolder) -> CheckoutLoyaltyViewModelController {
  public override operator fun invoke(it: Scope, parameters: ParametersHolder): CheckoutLoyaltyViewModelController {
    // The queue is looked up by the qualifier "DISPATCH_QUEUE_UI", so only a queue registered
    // under that exact name matches, and an unqualified TrikotDispatchQueue definition is not
    // used.
    return CheckoutLoyaltyViewModelController(it.get<I18N>(), it.get<CheckoutLoyaltyNumberUseCase>(), it.get<TrikotDispatchQueue>(StringQualifier("DISPATCH_QUEUE_UI")),
        it.get<AnalyticsUseCase>())
  }
}
