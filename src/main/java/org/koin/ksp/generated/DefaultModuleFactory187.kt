/*
 * Creates a FavoriteShoppingListUseCaseImpl for a Koin definition from the scope's
 * ShoppingListUseCase and ShoppingListManagementUseCase and ignores the caller's parameters.
 */
package org.koin.ksp.generated

import com.pelranex.common.lists.usecase.ShoppingListManagementUseCase
import com.pelranex.common.lists.usecase.ShoppingListUseCase
import com.pelranex.common.main.usecase.FavoriteShoppingListUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object DefaultModuleFactory187 : Function2<Scope, ParametersHolder, FavoriteShoppingListUseCaseImpl> {
  /**
   * Both dependencies are resolved unqualified, in constructor order, and a new instance is
   * returned on each call.
   */
  public override operator fun invoke(scope: Scope, params: ParametersHolder):
      FavoriteShoppingListUseCaseImpl = FavoriteShoppingListUseCaseImpl(
      scope.get<ShoppingListUseCase>(qualifier = null, parameters = null),
      scope.get<ShoppingListManagementUseCase>(qualifier = null, parameters = null))
}
