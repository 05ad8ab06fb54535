/*
 * Koin definition that ignores the scope and any resolution parameters and returns the
 * DateUtilBridge already held by the given Bootstrap.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.bridge.DateUtilBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class DateUtilBridgeFactory(
    private val bootstrap: Bootstrap,
) : (Scope, ParametersHolder) -> DateUtilBridge {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DateUtilBridge =
        bootstrap.dateUtilBridge
}
