/*
 * Builds an AppBootErrorViewModelImpl for Koin, resolving all three constructor arguments from the
 * scope by the type each parameter expects.
 */
package org.koin.ksp.generated

import com.pelranex.common.appbootfailed.AppBootErrorViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.scope.get

public object AppBootErrorViewModelImplFactory : Function2<Scope, ParametersHolder,
    AppBootErrorViewModelImpl> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): AppBootErrorViewModelImpl =
      AppBootErrorViewModelImpl(p1.get(), p1.get(), p1.get()) 
}
