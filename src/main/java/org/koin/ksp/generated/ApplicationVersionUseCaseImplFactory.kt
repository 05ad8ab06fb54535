/*
 * Gives Koin an ApplicationVersionUseCaseImpl whose five constructor arguments are each resolved
 * from the scope by the type of the matching parameter.
 */
package org.koin.ksp.generated

import com.pelranex.common.appupdate.ApplicationVersionUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.scope.get

public object ApplicationVersionUseCaseImplFactory : Function2<Scope, ParametersHolder,
    ApplicationVersionUseCaseImpl> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): ApplicationVersionUseCaseImpl =
      ApplicationVersionUseCaseImpl(p1.get(), p1.get(), p1.get(), p1.get(), p1.get()) 
}
