/*
 * Acts as a Koin definition that supplies the HttpHeaderProviderBridge held by the given
 * Bootstrap.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.bridge.HttpHeaderProviderBridge
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class HttpHeaderProviderBridgeProvider(
    private val bootstrap: Bootstrap,
) : Function2<Scope, ParametersHolder, HttpHeaderProviderBridge> {

    /**
     * The scope and parameters passed by Koin are ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): HttpHeaderProviderBridge {
        return bootstrap.httpHeaderProviderBridge
    }

}
