/*
 * Gives Koin an AboutViewModelController whose four constructor arguments are each resolved from
 * the scope by the type the matching parameter declares.
 */
package org.koin.ksp.generated

import com.pelranex.common.about.AboutViewModelController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.scope.get

public object AboutViewModelControllerFactory : Function2<Scope, ParametersHolder,
    AboutViewModelController> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): AboutViewModelController =
      AboutViewModelController(p1.get(), p1.get(), p1.get(), p1.get()) 
}
