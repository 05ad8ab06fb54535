/*
 * Builds a ShoppingListKeywordUseCaseImpl from two use cases and two repositories taken from the
 * Koin scope by type; named arguments keep the mapping independent of constructor order.
 */
package org.koin.ksp.generated

import com.pelranex.common.lists.usecase.ShoppingListKeywordUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ShoppingListKeywordUseCaseImplFactory : Function2<Scope, ParametersHolder, ShoppingListKeywordUseCaseImpl> {
  override fun invoke(p1: Scope, p2: ParametersHolder): ShoppingListKeywordUseCaseImpl =
      ShoppingListKeywordUseCaseImpl(
    shoppingListUseCase = p1.get(),
    shoppingListManagementUseCase = p1.get(),
    shoppingListRepository = p1.get(),
    analyticsRepository = p1.get(),
  )
}
