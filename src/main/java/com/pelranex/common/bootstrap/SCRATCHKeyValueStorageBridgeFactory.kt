/*
 * Koin definition that ignores scope and parameters and returns Bootstrap's keyValueStorageBridge,
 * typed for injection as a SCRATCHKeyValueStorageBridge.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.bridge.SCRATCHKeyValueStorageBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SCRATCHKeyValueStorageBridgeFactory(
    private val bootstrap: Bootstrap,
) : (Scope, ParametersHolder) -> SCRATCHKeyValueStorageBridge {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SCRATCHKeyValueStorageBridge =
        bootstrap.keyValueStorageBridge
}
