/*
 * Builds a ShoppingListDetailUseCaseImpl by resolving nine positional constructor arguments from
 * the scope, each by inferred type with no qualifier, while ignoring caller parameters.
 */
package org.koin.ksp.generated

import com.pelranex.common.lists.usecase.ShoppingListDetailUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ShoppingListDetailUseCaseImplFactory : Function2<Scope, ParametersHolder, ShoppingListDetailUseCaseImpl> {
  override fun invoke(p1: Scope, p2: ParametersHolder): ShoppingListDetailUseCaseImpl =
      ShoppingListDetailUseCaseImpl(
    p1.get(),
    p1.get(),
    p1.get(),
    p1.get(),
    p1.get(),
    p1.get(),
    p1.get(),
    p1.get(),
    p1.get(),
  )
}
