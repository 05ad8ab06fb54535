/*
 * Acts as a Koin definition that supplies the ShoppingCartServiceBridge kept by the given
 * Bootstrap.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.bridge.ShoppingCartServiceBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ShoppingCartServiceBridgeProvider(
    private val bootstrap: Bootstrap,
) : Function2<Scope, ParametersHolder, ShoppingCartServiceBridge> {

    /**
     * Scope and parameters have no effect on the result.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ShoppingCartServiceBridge {
        return bootstrap.shoppingCartServiceBridge
    }
}
