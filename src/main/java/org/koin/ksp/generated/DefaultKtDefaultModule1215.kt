/*
 * Provides a LoyaltyDialogViewModelController from four scope lookups: I18N, Banner, the UI
 * dispatch queue and analytics. Definition parameters are ignored.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.offers.viewmodel.loyaltydialog.LoyaltyDialogViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object DefaultKtDefaultModule1215 : Function2<Scope, ParametersHolder, LoyaltyDialogViewModelController> {
  override fun invoke(scope: Scope, it: ParametersHolder): LoyaltyDialogViewModelController {
    val i18n: I18N = scope.get<I18N>()
    val banner: Banner = scope.get<Banner>()
    // The queue is chosen by its string qualifier. A TrikotDispatchQueue registered without that
    // name would not satisfy this lookup.
    val queue: TrikotDispatchQueue = scope.get<TrikotDispatchQueue>(StringQualifier("DISPATCH_QUEUE_UI"), null)
    val auc: AnalyticsUseCase = scope.get<AnalyticsUseCase>()
    // The arguments are passed in the same order they were resolved above.
    return LoyaltyDialogViewModelController(i18n,banner,queue,auc)
  }
}
