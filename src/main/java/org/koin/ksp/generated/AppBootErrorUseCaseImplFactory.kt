/*
 * Supplies Koin with an AppBootErrorUseCaseImpl, resolving its three constructor arguments from
 * the scope by the type each parameter declares.
 */
package org.koin.ksp.generated

import com.pelranex.common.appbootfailed.AppBootErrorUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.scope.get

public object AppBootErrorUseCaseImplFactory : Function2<Scope, ParametersHolder,
    AppBootErrorUseCaseImpl> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): AppBootErrorUseCaseImpl =
      AppBootErrorUseCaseImpl(p1.get(), p1.get(), p1.get()) 
}
