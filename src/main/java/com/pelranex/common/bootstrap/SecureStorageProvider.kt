/*
 * Adapts Bootstrap's secure storage to Koin's definition shape, so a module can pass this object
 * wherever a (Scope, ParametersHolder) -> SecureStorage definition is expected.
 */
package com.pelranex.common.bootstrap

import com.pelranex.common.service.SecureStorage


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Supplies Bootstrap's SecureStorage to Koin; the same instance is returned on every call.
 */
class SecureStorageProvider(private val bootstrap: Bootstrap) : Function2<Scope, ParametersHolder, SecureStorage> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SecureStorage {
        return bootstrap.secureStorage
    }
}
