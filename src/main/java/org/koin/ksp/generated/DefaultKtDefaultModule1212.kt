/*
 * Produces a MassOfferDetailsViewModelController. Its navigation data comes from the caller's
 * definition parameters, while I18N, the UI dispatch queue and analytics come from the scope.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.offers.viewmodel.details.MassOfferDetailsNavigationData
import com.pelranex.common.offers.viewmodel.details.MassOfferDetailsViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object DefaultKtDefaultModule1212 : Function2<Scope, ParametersHolder, MassOfferDetailsViewModelController> {
  override fun invoke(scope: Scope, params: ParametersHolder): MassOfferDetailsViewModelController {
    val i18n: I18N = scope.get<I18N>()
    // Taken from the definition parameters; throws DefinitionParameterException when absent
    val navigationData: MassOfferDetailsNavigationData = params.get<MassOfferDetailsNavigationData>()
    // Only the UI-qualified queue is requested, because this controller takes no background queue.
    val queue: TrikotDispatchQueue = scope.get<TrikotDispatchQueue>(StringQualifier("DISPATCH_QUEUE_UI"), null)
    val auc: AnalyticsUseCase = scope.get<AnalyticsUseCase>()
    // Callers must supply a MassOfferDetailsNavigationData when requesting this controller, for
    // example through parametersOf. Otherwise construction fails before this line is reached.
    return MassOfferDetailsViewModelController(i18n,navigationData,queue,auc)
  }
}
