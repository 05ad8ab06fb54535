/*
 * Builds an AdminPanelViewModelController by resolving five dependencies from the scope and
 * passing them to the constructor in its parameter order. Four are looked up by type alone. The
 * dispatch queue is looked up under a string qualifier, so it gets the queue bound under that name
 * instead of an unnamed one.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.admin.usecase.AdminPanelUseCase
import com.pelranex.common.admin.viewmodel.AdminPanelViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import org.koin.core.scope.get

public object AdminPanelViewModelControllerFactory : Function2<Scope, ParametersHolder,
    AdminPanelViewModelController> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): AdminPanelViewModelController {
    val n = p1.get<I18N>()
    val apuc = p1.get<AdminPanelUseCase>()
    val tbuc = p1.get<TopBarUseCase>()
    // The lookup succeeds only if a TrikotDispatchQueue was registered under this exact name;
    // otherwise Koin throws instead of falling back to an unqualified queue.
    val qualifier = StringQualifier("DISPATCH_QUEUE_UI")
    val queue = p1.get<TrikotDispatchQueue>(qualifier)
    val auc = p1.get<AnalyticsUseCase>()
    return AdminPanelViewModelController(n, apuc, tbuc, queue, auc) 
  }
}
