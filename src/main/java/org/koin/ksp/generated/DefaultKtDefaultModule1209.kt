/*
 * Builds an OffersShoppingListUseCaseImpl by resolving each of its seven collaborators from the
 * Koin scope and passing them by position; the definition parameters are never read.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.lists.usecase.ShoppingListManagementUseCase
import com.pelranex.common.offers.usecase.OfferUseCase
import com.pelranex.common.offers.usecase.OffersShoppingListUseCaseImpl
import com.pelranex.common.toast.ToastHandler
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object DefaultKtDefaultModule1209 : Function2<Scope, ParametersHolder, OffersShoppingListUseCaseImpl> {
  override fun invoke(scope: Scope, it: ParametersHolder): OffersShoppingListUseCaseImpl {
    // Lookups run from top to bottom. If one of them throws, the later lookups are never made and
    // no instance is built.
    val ouc: OfferUseCase = scope.get<OfferUseCase>()
    val auc: AnalyticsUseCase = scope.get<AnalyticsUseCase>()
    val slmuc: ShoppingListManagementUseCase = scope.get<ShoppingListManagementUseCase>()
    val i18n: I18N = scope.get<I18N>()
    // Both dispatch queues have the same type, so only the string qualifier tells them apart. The
    // UI queue must stay ahead of the background queue in the constructor call, because swapping
    // them would still compile.
    val queue: TrikotDispatchQueue = scope.get<TrikotDispatchQueue>(StringQualifier("DISPATCH_QUEUE_UI"), null)
    val queue1: TrikotDispatchQueue = scope.get<TrikotDispatchQueue>(StringQualifier("DISPATCH_QUEUE_BACKGROUND"), null)
    val handler: ToastHandler = scope.get<ToastHandler>()
    return OffersShoppingListUseCaseImpl(ouc,auc,slmuc,i18n,queue,queue1,handler)
  }
}
