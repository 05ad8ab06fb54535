/*
 * Koin definition that ignores the scope and parameters and returns the TimezoneProviderBridge
 * stored on the Bootstrap at resolution time.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.bridge.TimezoneProviderBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class TimezoneProviderBridgeFactory(
    private val bootstrap: Bootstrap,
) : (Scope, ParametersHolder) -> TimezoneProviderBridge {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): TimezoneProviderBridge =
        bootstrap.timezoneProviderBridge
}
