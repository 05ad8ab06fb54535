/*
 * Koin definition that ignores scope and parameters and returns Bootstrap's
 * applicationStateBridge, so that value must be usable as a SCRATCHApplicationStateBridge.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.bridge.SCRATCHApplicationStateBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SCRATCHApplicationStateBridgeFactory(
    private val bootstrap: Bootstrap,
) : (Scope, ParametersHolder) -> SCRATCHApplicationStateBridge {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): SCRATCHApplicationStateBridge =
        bootstrap.applicationStateBridge
}
