/*
 * Creates an OfferDetailsViewModelController for one offer. It combines caller-supplied
 * OfferDetailsNavigationData with scope-resolved I18N, offer details, analytics, both dispatch
 * queues and the offers shopping-list use case.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.offers.usecase.OfferDetailsUseCase
import com.pelranex.common.offers.usecase.OffersShoppingListUseCase
import com.pelranex.common.offers.viewmodel.details.OfferDetailsNavigationData
import com.pelranex.common.offers.viewmodel.details.OfferDetailsViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object DefaultKtDefaultModule1213 : Function2<Scope, ParametersHolder, OfferDetailsViewModelController> {
  override fun invoke(scope: Scope, params: ParametersHolder): OfferDetailsViewModelController {
    // Taken from the definition parameters; throws DefinitionParameterException when absent
    val navigationData: OfferDetailsNavigationData = params.get<OfferDetailsNavigationData>()
    // The navigation data is read first, so a missing parameter fails before any scope lookup is
    // attempted.
    val i18n: I18N = scope.get<I18N>()
    val oduc: OfferDetailsUseCase = scope.get<OfferDetailsUseCase>()
    val auc: AnalyticsUseCase = scope.get<AnalyticsUseCase>()
    // queue is the UI queue and queue1 is the background queue. Because they share a type, only
    // their fifth and sixth positions in the constructor call keep them apart.
    val queue: TrikotDispatchQueue = scope.get<TrikotDispatchQueue>(StringQualifier("DISPATCH_QUEUE_UI"), null)
    val queue1: TrikotDispatchQueue = scope.get<TrikotDispatchQueue>(StringQualifier("DISPATCH_QUEUE_BACKGROUND"), null)
    val osluc: OffersShoppingListUseCase = scope.get<OffersShoppingListUseCase>()
    return OfferDetailsViewModelController(navigationData,i18n,oduc,auc,queue,queue1,osluc)
  }
}
