/*
 * Acts as a Koin definition that hands out the ApplicationUpdateService held by the Bootstrap
 * given at construction.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.appupdate.ApplicationUpdateService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ApplicationUpdateServiceProvider(private val bootstrap: Bootstrap) :
    Function2<Scope, ParametersHolder, ApplicationUpdateService> {
    /**
     * Both the scope and the parameters are ignored.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): ApplicationUpdateService {
        return bootstrap.applicationUpdateService
    }
}
