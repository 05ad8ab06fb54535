/*
 * Acts as a Koin definition that returns the SCRATCHUUIDFactoryBridge held by the Bootstrap given
 * at construction.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.bridge.SCRATCHUUIDFactoryBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UuidFactoryBridgeProvider(
    private val bootstrap: Bootstrap,
) : Function2<Scope, ParametersHolder, SCRATCHUUIDFactoryBridge> {

    /**
     * Scope and parameters go unused.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): SCRATCHUUIDFactoryBridge {
        return bootstrap.uuidFactoryBridge
    }

}
