/*
 * Assembles an ApplicationStateRepositoryImpl from dependencies looked up in the Koin scope it
 * receives, and holds no state of its own.
 */
package org.koin.ksp.generated

import com.russhwolf.settings.ObservableSettings
import com.pelranex.common.bridge.SCRATCHApplicationStateBridge
import com.pelranex.common.bridge.SCRATCHKeyValueStorageBridge
import com.pelranex.common.service.ApplicationStateRepositoryImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Single definition : ApplicationStateRepositoryImpl
public object ApplicationStateRepositoryDefinition : Function2<Scope, ParametersHolder,
        ApplicationStateRepositoryImpl> {
  /**
   * The arguments are positional, so they must follow the constructor's parameter order, and
   * Koin's get throws if a type has no definition.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): ApplicationStateRepositoryImpl =
        ApplicationStateRepositoryImpl(
      p1.get<ObservableSettings>(),
      p1.get<SCRATCHKeyValueStorageBridge>(),
      p1.get<SCRATCHApplicationStateBridge>()
    )
}
