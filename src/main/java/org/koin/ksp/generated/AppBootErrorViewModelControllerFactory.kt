/*
 * Creates an AppBootErrorViewModelController from a single dependency resolved from the scope by
 * the type of its only constructor parameter.
 */
package org.koin.ksp.generated

import com.pelranex.common.appbootfailed.AppBootErrorViewModelController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.scope.get

public object AppBootErrorViewModelControllerFactory : Function2<Scope, ParametersHolder,
    AppBootErrorViewModelController> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): AppBootErrorViewModelController
      = AppBootErrorViewModelController(p1.get()) 
}
