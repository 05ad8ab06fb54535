/*
 * Acts as a Koin definition that supplies the PersistenceServiceBridge kept by the Bootstrap given
 * at construction.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.bridge.PersistenceServiceBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PersistenceServiceBridgeProvider(
    private val bootstrap: Bootstrap,
) : Function2<Scope, ParametersHolder, PersistenceServiceBridge> {

    /**
     * Scope and parameters go unused.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): PersistenceServiceBridge {
        return bootstrap.persistenceServiceBridge
    }

}
