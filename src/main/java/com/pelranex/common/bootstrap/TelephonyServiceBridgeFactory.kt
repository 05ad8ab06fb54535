/*
 * Koin definition that ignores the scope and parameters and returns the TelephonyServiceBridge
 * stored on the Bootstrap at resolution time.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.bridge.TelephonyServiceBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TelephonyServiceBridgeFactory(
    private val bootstrap: Bootstrap,
) : (Scope, ParametersHolder) -> TelephonyServiceBridge {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TelephonyServiceBridge =
        bootstrap.telephonyServiceBridge
}
