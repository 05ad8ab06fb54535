/*
 * Wires a ListOfShoppingListViewModelImpl from seven dependencies, each resolved from the Koin
 * scope by type with no qualifier, in constructor order. Resolution happens on every call, so each
 * call builds a new view model from whatever the scope currently provides.
 */
package org.koin.ksp.generated

import com.pelranex.common.lists.lists.ListOfShoppingListNavigationDelegate
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.lists.lists.ListOfShoppingListUseCase
import com.pelranex.common.lists.lists.ListOfShoppingListViewModelImpl
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ListOfShoppingListViewModelFactory : Function2<Scope, ParametersHolder,
    ListOfShoppingListViewModelImpl> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): ListOfShoppingListViewModelImpl =
      ListOfShoppingListViewModelImpl(
    scope.get<Banner>(null, null),
    scope.get<I18N>(null, null),
    scope.get<ListOfShoppingListUseCase>(null, null),
    scope.get<AnalyticsUseCase>(null, null),
    scope.get<() -> ListOfShoppingListNavigationDelegate?>(null, null),
    scope.get<TopBarUseCase>(null, null),
    scope.get<CancellableManager>(null, null),
  )
}
