/*
 * Assembles a PastOffersViewModelController from I18N, the past offers use case, a UI dispatch
 * queue, the top bar use case and analytics, all resolved from the Koin scope. The arguments are
 * positional and must follow the constructor's parameter order.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.offers.usecase.PastOffersUseCase
import com.pelranex.common.offers.viewmodel.pastoffers.PastOffersViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object PastOffersViewModelControllerFactory : Function2<Scope, ParametersHolder, PastOffersViewModelController> {
    /**
     * The dispatch queue is looked up under the DISPATCH_QUEUE_UI name, so the controller gets
     * that specific queue and not another TrikotDispatchQueue binding; the parameters holder is
     * unused.
     */
    public override fun invoke(scope: Scope, params: ParametersHolder): PastOffersViewModelController = PastOffersViewModelController(
        scope.get<I18N>(),
        scope.get<PastOffersUseCase>(),
        scope.get<TrikotDispatchQueue>(qualifier = StringQualifier("DISPATCH_QUEUE_UI")),
        scope.get<TopBarUseCase>(),
        scope.get<AnalyticsUseCase>(),
    )
}
