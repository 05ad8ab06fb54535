/*
 * Koin definition that returns the DeviceServiceBridge held by the Bootstrap, so Koin hands out
 * that instance instead of building a new one.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.bridge.DeviceServiceBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DeviceServiceBridgeFactory(
    private val bootstrap: Bootstrap
) : (Scope, ParametersHolder) -> DeviceServiceBridge {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DeviceServiceBridge =
        bootstrap.deviceServiceBridge
}
