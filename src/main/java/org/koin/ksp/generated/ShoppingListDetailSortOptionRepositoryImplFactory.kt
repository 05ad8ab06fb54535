/*
 * Builds a ShoppingListDetailSortOptionRepositoryImpl whose single constructor argument is
 * resolved from the Koin scope by its inferred type; caller parameters are not read.
 */
package org.koin.ksp.generated

import com.pelranex.common.lists.repository.ShoppingListDetailSortOptionRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ShoppingListDetailSortOptionRepositoryImplFactory : Function2<Scope,
    ParametersHolder, ShoppingListDetailSortOptionRepositoryImpl> {
  override fun invoke(p1: Scope, p2: ParametersHolder): ShoppingListDetailSortOptionRepositoryImpl =
      ShoppingListDetailSortOptionRepositoryImpl(
    p1.get(),
  )
}
