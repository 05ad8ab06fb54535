/*
 * Gives Koin a ScopeRepositoryImpl built from the ConfigurationRepository and StoreRepository
 * found in the current scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.http.scope.ScopeRepositoryImpl
import com.pelranex.common.stores.StoreRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ScopeRepositoryImplFactory : Function2<Scope, ParametersHolder, ScopeRepositoryImpl> {
    /**
     * Named arguments tie each lookup to its parameter, so reordering the constructor does not
     * swap dependencies; an unregistered type makes scope.get throw.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): ScopeRepositoryImpl =
            ScopeRepositoryImpl(configurationRepository = scope.get<ConfigurationRepository>(),
            storeRepository = scope.get<StoreRepository>())
}
