/*
 * Provides the Koin definition that builds RicardoConfigurationRepositoryImpl from the scope's
 * RemoteConfigurationService and CoroutineFactory, passed in that constructor order. Caller
 * parameters are ignored.
 */
package org.koin.ksp.generated

import com.pelranex.common.config.RemoteConfigurationService
import com.pelranex.common.config.ricardo.RicardoConfigurationRepositoryImpl
import com.pelranex.common.coroutines.CoroutineFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public val RicardoConfigurationRepositoryDefinition: Scope.(ParametersHolder) -> RicardoConfigurationRepositoryImpl = { _ -> RicardoConfigurationRepositoryImpl(get<RemoteConfigurationService>(), get<CoroutineFactory>()) }
