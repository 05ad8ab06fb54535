/*
 * Koin definition that ignores the scope and parameters and returns the RecipeDetailsUseCaseBridge
 * stored on the Bootstrap, read each time it resolves.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.bridge.RecipeDetailsUseCaseBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RecipeDetailsUseCaseBridgeFactory(
    private val bootstrap: Bootstrap,
) : (Scope, ParametersHolder) -> RecipeDetailsUseCaseBridge {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): RecipeDetailsUseCaseBridge =
        bootstrap.recipeDetailsUseCaseBridge
}
