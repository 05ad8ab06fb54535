/*
 * Builds a ShoppingListDetailViewModelImpl for Koin from twelve scope lookups, including
 * navigation data, a delegate provider, use cases, a timer factory and two dispatch queues.
 * Lookups run in constructor order, so the first missing definition stops creation.
 */
package org.koin.ksp.generated

import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailNavigationDelegate
import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.pelranex.common.formatter.CurrencyFormatter
import com.pelranex.common.lists.usecase.ShoppingListDetailUseCase
import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailNavigationData
import com.pelranex.common.lists.viewmodel.detail.ShoppingListDetailViewModelImpl
import com.pelranex.common.products.usecases.SearchTermSuggestionUseCase
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object ShoppingListDetailViewModelFactory : Function2<Scope, ParametersHolder,
    ShoppingListDetailViewModelImpl> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): ShoppingListDetailViewModelImpl =
      ShoppingListDetailViewModelImpl(
    scope.get<ShoppingListDetailNavigationData>(null, null),
    scope.get<() -> ShoppingListDetailNavigationDelegate?>(null, null),
    scope.get<I18N>(null, null),
    scope.get<ShoppingListDetailUseCase>(null, null),
    scope.get<AnalyticsUseCase>(null, null),
    scope.get<SearchTermSuggestionUseCase>(null, null),
    scope.get<TimerFactory>(null, null),
    scope.get<CurrencyFormatter>(null, null),
    scope.get<TopBarUseCase>(null, null),
    scope.get<CancellableManager>(null, null),
    scope.get<TrikotDispatchQueue>(StringQualifier("DISPATCH_QUEUE_UI"), null),
    scope.get<TrikotDispatchQueue>(StringQualifier("DISPATCH_QUEUE_BACKGROUND"), null),
  )
}
