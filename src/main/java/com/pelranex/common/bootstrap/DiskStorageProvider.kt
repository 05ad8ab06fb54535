/*
 * Adapts Bootstrap to Koin's (Scope, ParametersHolder) -> DiskStorage definition shape. Both
 * arguments are ignored, and no storage is constructed here; it is only read from Bootstrap.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.service.DiskStorage


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Supplies Bootstrap's DiskStorage to Koin; the same instance is returned on every call.
 */
class DiskStorageProvider(private val bootstrap: Bootstrap) : Function2<Scope, ParametersHolder, DiskStorage> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DiskStorage {
        return bootstrap.diskStorage
    }
}
