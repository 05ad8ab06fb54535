package org.koin.ksp.generated

import com.pelranex.common.lists.usecase.ShoppingListDetailUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ShoppingListDetailUseCaseImplFactory : Function2<Scope, ParametersHolder, ShoppingListDetailUseCaseImpl> {
  /**
   * Receives the same scratch storage bridge as the sort option repository it also gets, both
   * resolved by type from one scope.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): ShoppingListDetailUseCaseImpl =
      ShoppingListDetailUseCaseImpl(
    shoppingListUseCase = p1.get(),
    shoppingListKeywordUseCase = p1.get(),
    shoppingListProductUseCase = p1.get(),
    shoppingListTransferUseCase = p1.get(),
    voilaDialogProviderUseCase = p1.get(),
    scratchKeyValueStorageBridge = p1.get(),
    shoppingListDetailSortOptionRepository = p1.get(),
    authenticationRepository = p1.get(),
    configurationRepository = p1.get(),
  )
}
