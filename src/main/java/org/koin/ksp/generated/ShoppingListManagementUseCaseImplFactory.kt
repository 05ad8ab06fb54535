/*
 * Builds a ShoppingListManagementUseCaseImpl from seven dependencies resolved from the Koin scope
 * by type; the parameters holder is never read.
 */
package org.koin.ksp.generated

import com.pelranex.common.lists.usecase.ShoppingListManagementUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ShoppingListManagementUseCaseImplFactory : Function2<Scope, ParametersHolder,
    ShoppingListManagementUseCaseImpl> {
  /**
   * Named arguments tie each resolved object to its constructor parameter, and a missing
   * definition makes the scope lookup throw, so no partial instance is created.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): ShoppingListManagementUseCaseImpl =
      ShoppingListManagementUseCaseImpl(
    shoppingListUseCase = p1.get(),
    shoppingListRepository = p1.get(),
    completeShoppingListRepository = p1.get(),
    uuidFactoryBridge = p1.get(),
    dateFormatter = p1.get(),
    analyticsRepository = p1.get(),
    i18N = p1.get(),
  )
}
