/*
 * Builds a ListOfShoppingListUseCaseImpl for Koin by resolving its three use-case dependencies
 * from the scope by type and ignoring the parameters holder.
 */
package org.koin.ksp.generated

import com.pelranex.common.lists.lists.ListOfShoppingListUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ListOfShoppingListUseCaseImplFactory : Function2<Scope, ParametersHolder, ListOfShoppingListUseCaseImpl> {
  override fun invoke(p1: Scope, p2: ParametersHolder): ListOfShoppingListUseCaseImpl =
      ListOfShoppingListUseCaseImpl(
    shoppingListUseCase = p1.get(),
    shoppingListManagementUseCase = p1.get(),
    curatedListUseCase = p1.get(),
  )
}
