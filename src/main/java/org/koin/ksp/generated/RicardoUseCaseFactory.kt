/*
 * Builds a RicardoUseCase from a RicardoRepository and a ShoppingListKeywordUseCase, both resolved
 * from the Koin scope, and ignores the parameters.
 */
package org.koin.ksp.generated

import com.pelranex.common.lists.usecase.ShoppingListKeywordUseCase
import com.pelranex.common.ricardo.RicardoRepository
import com.pelranex.common.ricardo.RicardoUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object RicardoUseCaseFactory : Function2<Scope, ParametersHolder, RicardoUseCase> {
  override fun invoke(p1: Scope, p2: ParametersHolder): RicardoUseCase {
    with(p1) {
        // Each lookup fails if its type has no definition reachable from this scope.
        return RicardoUseCase(ricardoRepository = get<RicardoRepository>(),shoppingListKeywordUseCase = get<ShoppingListKeywordUseCase>())
    }
  }
}
