/*
 * Koin definition that ignores scope and parameters and returns Bootstrap's
 * shoppingListAvailableRecipeListsCoreUseCase, whose type must fit the
 * ShoppingListAvailableRecipeListsUseCaseBridge that Koin injects.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.bridge.ShoppingListAvailableRecipeListsUseCaseBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ShoppingListAvailableRecipeListsUseCaseBridgeFactory(
    private val bootstrap: Bootstrap,
) : (Scope, ParametersHolder) -> ShoppingListAvailableRecipeListsUseCaseBridge {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ShoppingListAvailableRecipeListsUseCaseBridge =
        bootstrap.shoppingListAvailableRecipeListsCoreUseCase
}
