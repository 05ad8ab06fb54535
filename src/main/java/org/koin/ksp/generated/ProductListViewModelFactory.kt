/*
 * Builds a ProductListViewModelImpl for Koin by resolving sixteen constructor arguments from the
 * given scope, starting with ProductListNavigationData. Fourteen of them are unqualified lookups.
 * The two TrikotDispatchQueue arguments are selected by string qualifiers, so the scope must hold
 * separate queue definitions under exactly those two names.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.pelranex.common.bridge.NoStoreSelectedDialogUseCaseBridge
import com.pelranex.common.bridge.ScreenReloadStrategyBridge
import com.pelranex.common.formatter.CurrencyFormatter
import com.pelranex.common.products.usecases.ProductListUseCase
import com.pelranex.common.products.usecases.SearchTermSuggestionUseCase
import com.pelranex.common.products.viewmodels.ProductListNavigationData
import com.pelranex.common.products.viewmodels.ProductListViewModelImpl
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.toast.ToastHandler
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object ProductListViewModelFactory : Function2<Scope, ParametersHolder, ProductListViewModelImpl> {
  /**
   * p2 is not read, so nothing passed at injection time reaches the view model.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): ProductListViewModelImpl {
    // Both queues share one type, so the compiler cannot catch them being swapped. The
    // DISPATCH_QUEUE_UI lookup must stay before the DISPATCH_QUEUE_BACKGROUND one to match the
    // constructor; otherwise each queue is handed to the other's parameter. The untyped second get
    // infers its type from the constructor's second parameter.
    return ProductListViewModelImpl(
      p1.get<ProductListNavigationData>(qualifier=null, parameters=null),
      p1.get(qualifier=null, parameters=null),
      p1.get<ToastHandler>(qualifier=null, parameters=null),
      p1.get<ProductListUseCase>(qualifier=null, parameters=null),
      p1.get<CancellableManager>(qualifier=null, parameters=null),
      p1.get<I18N>(qualifier=null, parameters=null),
      p1.get<CurrencyFormatter>(qualifier=null, parameters=null),
      p1.get<ScreenReloadStrategyBridge>(qualifier=null,
          parameters=null),
      p1.get<TimerFactory>(qualifier=null, parameters=null),
      p1.get<AnalyticsUseCase>(qualifier=null, parameters=null),
      p1.get<SearchTermSuggestionUseCase>(qualifier=null,
          parameters=null),
      p1.get<LocaleRepository>(qualifier=null, parameters=null),
      p1.get<NoStoreSelectedDialogUseCaseBridge>(qualifier=null,
          parameters=null),
      p1.get<TrikotDispatchQueue>(qualifier=StringQualifier("DISPATCH_QUEUE_UI"),
          parameters=null),
      p1.get<TrikotDispatchQueue>(qualifier=StringQualifier("DISPATCH_QUEUE_BACKGROUND"),
          parameters=null),
      p1.get<TopBarUseCase>(qualifier=null, parameters=null)
    )
  }
}
