/*
 * Acts as a Koin definition that returns the PermissionService held by the given Bootstrap.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.service.PermissionService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PermissionServiceProvider(
    private val bootstrap: Bootstrap,
) : Function2<Scope, ParametersHolder, PermissionService> {
    /**
     * Ignores the scope and the parameters.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): PermissionService {
        return bootstrap.permissionService
    }
}
