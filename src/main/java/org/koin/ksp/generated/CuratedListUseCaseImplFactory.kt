/*
 * Builds a CuratedListUseCaseImpl for Koin by resolving each of its four repositories from the
 * calling scope by type; the parameters holder is never read.
 */
package org.koin.ksp.generated

import com.pelranex.common.lists.curatedlist.CuratedListUseCaseImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CuratedListUseCaseImplFactory : Function2<Scope, ParametersHolder, CuratedListUseCaseImpl> {
  override fun invoke(p1: Scope, p2: ParametersHolder): CuratedListUseCaseImpl =
      CuratedListUseCaseImpl(
    curatedListRepository = p1.get(),
    productRepository = p1.get(),
    configurationRepository = p1.get(),
    shoppingListRepository = p1.get(),
  )
}
