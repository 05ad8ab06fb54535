/*
 * Produces a MainViewModelImpl for Koin, resolving a dialog use case, a shopping cart bridge, a
 * favorite list use case, a delegate provider and a cancellable manager from the scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.main.viewmodel.MainNavigationDelegate
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.pelranex.common.bridge.ShoppingCartServiceBridge
import com.pelranex.common.main.usecase.FavoriteShoppingListUseCase
import com.pelranex.common.main.usecase.MainDialogUseCase
import com.pelranex.common.main.viewmodel.MainViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object MainViewModelFactory : Function2<Scope, ParametersHolder, MainViewModelImpl> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): MainViewModelImpl =
      MainViewModelImpl(
    scope.get<MainDialogUseCase>(null, null),
    scope.get<ShoppingCartServiceBridge>(null, null),
    scope.get<FavoriteShoppingListUseCase>(null, null),
    scope.get<() -> MainNavigationDelegate?>(null, null),
    scope.get<CancellableManager>(null, null),
  )
}
