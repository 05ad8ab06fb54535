/*
 * Koin definition that ignores the scope and parameters and returns the
 * InitializationServiceBridge stored on the Bootstrap, reading the property again on each
 * resolution.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.bridge.InitializationServiceBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class InitializationServiceBridgeFactory(
    private val bootstrap: Bootstrap,
) : (Scope, ParametersHolder) -> InitializationServiceBridge {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): InitializationServiceBridge =
        bootstrap.initializationServiceBridge
}
