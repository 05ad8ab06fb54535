/*
 * Adapts Bootstrap's platform to Koin's definition shape, a function of Scope and
 * ParametersHolder, so a module can register this provider object itself as the Platform
 * definition.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.model.Platform


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Exposes the Platform supplied by Bootstrap; Koin parameters are ignored and the same bootstrap
 * value is always returned.
 */
class PlatformProvider(private val bootstrap: Bootstrap) : Function2<Scope, ParametersHolder, Platform> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Platform {
        return bootstrap.platform
    }
}
