/*
 * Koin definition, public unlike the other bridge factories here, that ignores scope and
 * parameters and returns the Bootstrap's ProductControllerBridge.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.bridge.ProductControllerBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ProductControllerBridgeFactory(private val bootstrap: Bootstrap) :
    (Scope, ParametersHolder) -> ProductControllerBridge {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ProductControllerBridge =
        bootstrap.productControllerBridge
}
