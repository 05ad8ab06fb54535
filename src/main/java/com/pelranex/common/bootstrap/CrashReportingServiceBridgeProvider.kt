/*
 * Acts as a Koin definition that resolves CrashReportingServiceBridge by reading it from the
 * Bootstrap passed in at construction.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.bridge.CrashReportingServiceBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CrashReportingServiceBridgeProvider(
    private val bootstrap: Bootstrap,
) : Function2<Scope, ParametersHolder, CrashReportingServiceBridge> {

    /**
     * Scope and parameters go unused.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): CrashReportingServiceBridge {
        return bootstrap.crashReportingServiceBridge
    }

}
