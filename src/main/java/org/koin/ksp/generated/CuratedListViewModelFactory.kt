/*
 * Builds a CuratedListViewModelImpl for Koin by resolving each of its nine constructor
 * dependencies from the requesting scope, in the order the constructor declares them. The object
 * has the Scope-plus-ParametersHolder function shape that Koin uses for definitions, so it can be
 * registered directly as one.
 */
package org.koin.ksp.generated

import com.pelranex.common.lists.curatedlist.CuratedListNavigationDelegate
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.formatter.CurrencyFormatter
import com.pelranex.common.lists.curatedlist.CuratedListUseCase
import com.pelranex.common.lists.curatedlist.CuratedListViewModelImpl
import com.pelranex.common.lists.lists.CuratedListDetailNavigationData
import com.pelranex.common.lists.usecase.ShoppingListManagementUseCase
import com.pelranex.common.toast.ToastHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CuratedListViewModelFactory : Function2<Scope, ParametersHolder, CuratedListViewModelImpl> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): CuratedListViewModelImpl =
      CuratedListViewModelImpl(
    scope.get<CuratedListDetailNavigationData>(null, null),
    scope.get<() -> CuratedListNavigationDelegate?>(null, null),
    scope.get<ToastHandler>(null, null),
    scope.get<CuratedListUseCase>(null, null),
    scope.get<ShoppingListManagementUseCase>(null, null),
    scope.get<I18N>(null, null),
    scope.get<CurrencyFormatter>(null, null),
    scope.get<CoroutineFactory>(null, null),
    scope.get<CancellableManager>(null, null),
  )
}
