/*
 * Koin definition that ignores scope and parameters and returns Bootstrap's validityPeriodBridge,
 * whose type must be usable as a ValidityPeriodServiceBridge.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.bridge.ValidityPeriodServiceBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ValidityPeriodServiceBridgeFactory(
    private val bootstrap: Bootstrap,
) : (Scope, ParametersHolder) -> ValidityPeriodServiceBridge {

    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): ValidityPeriodServiceBridge =
        bootstrap.validityPeriodBridge
}
