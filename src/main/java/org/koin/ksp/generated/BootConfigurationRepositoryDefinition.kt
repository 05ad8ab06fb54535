/*
 * Creates a BootConfigurationRepositoryImpl wired to the remote configuration service and the
 * coroutine factory found in the supplied scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.config.BootConfigurationRepositoryImpl
import com.pelranex.common.config.RemoteConfigurationService
import com.pelranex.common.coroutines.CoroutineFactory


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Single definition : BootConfigurationRepositoryImpl
public object BootConfigurationRepositoryDefinition : Function2<Scope, ParametersHolder,
        BootConfigurationRepositoryImpl> {
  /**
   * Named arguments keep this call correct even if the constructor reorders its parameters, and
   * the service is resolved before the factory.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): BootConfigurationRepositoryImpl =
        BootConfigurationRepositoryImpl(
      remoteConfigurationService = p1.get<RemoteConfigurationService>(),
      coroutineFactory = p1.get<CoroutineFactory>()
    )
}
