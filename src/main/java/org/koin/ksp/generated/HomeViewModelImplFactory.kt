/*
 * Builds a HomeViewModelImpl by resolving all thirteen constructor arguments from the Koin scope
 * in positional order; caller parameters are ignored.
 */
package org.koin.ksp.generated

import com.pelranex.common.home.viewmodel.HomeViewModelImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object HomeViewModelImplFactory : Function2<Scope, ParametersHolder, HomeViewModelImpl> {
  /**
   * Only the ninth argument uses the DISPATCH_QUEUE_UI string qualifier, and the others resolve by
   * inferred type alone, so their order must match the constructor.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): HomeViewModelImpl =
      HomeViewModelImpl(
    p1.get(),
    p1.get(),
    p1.get(),
    p1.get(),
    p1.get(),
    p1.get(),
    p1.get(),
    p1.get(),
    p1.get(qualifier = StringQualifier("DISPATCH_QUEUE_UI")),
    p1.get(),
    p1.get(),
    p1.get(),
    p1.get(),
  )
}
