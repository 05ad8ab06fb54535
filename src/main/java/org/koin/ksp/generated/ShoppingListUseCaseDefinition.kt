/*
 * Provides the Koin definition that builds ShoppingListUseCaseImpl from both
 * ShoppingListRepository and CompleteShoppingListRepository resolved in the scope. Caller
 * parameters are ignored.
 */
package org.koin.ksp.generated

import com.pelranex.common.lists.repository.CompleteShoppingListRepository
import com.pelranex.common.lists.repository.ShoppingListRepository
import com.pelranex.common.lists.usecase.ShoppingListUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public val ShoppingListUseCaseDefinition: Scope.(ParametersHolder) -> ShoppingListUseCaseImpl = { _ -> ShoppingListUseCaseImpl(get<ShoppingListRepository>(), get<CompleteShoppingListRepository>()) }
