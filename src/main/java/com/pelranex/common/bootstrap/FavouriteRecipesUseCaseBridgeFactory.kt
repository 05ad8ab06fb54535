/*
 * Koin definition that ignores the scope and parameters and returns the
 * FavouriteRecipesUseCaseBridge the Bootstrap exposes, reading the property each time it is
 * resolved.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.bridge.FavouriteRecipesUseCaseBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class FavouriteRecipesUseCaseBridgeFactory(
    private val bootstrap: Bootstrap,
) : (Scope, ParametersHolder) -> FavouriteRecipesUseCaseBridge {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FavouriteRecipesUseCaseBridge =
        bootstrap.favouriteRecipesUseCaseBridge
}
