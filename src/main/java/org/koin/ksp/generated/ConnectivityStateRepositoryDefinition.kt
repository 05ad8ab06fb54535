/*
 * Returns a new ConnectivityStateRepositoryImpl on each invocation without querying the scope,
 * because the constructor takes no arguments.
 */
package org.koin.ksp.generated

import com.pelranex.common.bootstrap.ConnectivityStateRepositoryImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Single definition : ConnectivityStateRepositoryImpl
public object ConnectivityStateRepositoryDefinition : Function2<Scope, ParametersHolder,
        ConnectivityStateRepositoryImpl> {
  override fun invoke(p1: Scope, p2: ParametersHolder): ConnectivityStateRepositoryImpl =
        ConnectivityStateRepositoryImpl()
}
