/*
 * Builds a RootViewModelImpl for Koin from six scope lookups. One of them selects the queue
 * registered under the DISPATCH_QUEUE_UI qualifier rather than an unqualified TrikotDispatchQueue.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.pelranex.common.root.usecase.RootUseCase
import com.pelranex.common.root.viewmodel.RootViewModelImpl
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object RootViewModelFactory : Function2<Scope, ParametersHolder, RootViewModelImpl> {
  /**
   * Lookups run in argument order and p2 is ignored. The untyped third get takes its type from the
   * constructor's third parameter.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): RootViewModelImpl = RootViewModelImpl(
      p1.get<RootUseCase>(qualifier=null, parameters=null),
      p1.get<I18N>(qualifier=null, parameters=null),
      p1.get(qualifier=null, parameters=null),
      p1.get<TrikotDispatchQueue>(qualifier=StringQualifier("DISPATCH_QUEUE_UI"),
          parameters=null),
      p1.get<CancellableManager>(qualifier=null, parameters=null),
      p1.get<AnalyticsUseCase>(qualifier=null, parameters=null),
    )
}
