/*
 * Acts as a Koin definition that resolves ScreenReloadStrategyBridge from the Bootstrap passed in
 * at construction.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.bridge.ScreenReloadStrategyBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ScreenReloadStrategyBridgeProvider(
    private val bootstrap: Bootstrap,
) : Function2<Scope, ParametersHolder, ScreenReloadStrategyBridge> {

    /**
     * The scope and parameters passed by Koin are ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ScreenReloadStrategyBridge {
        return bootstrap.screenReloadStrategyBridge
    }
}
