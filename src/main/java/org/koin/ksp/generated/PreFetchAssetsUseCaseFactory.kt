/*
 * Each invoke returns a new PreFetchAssetsUseCaseImpl. It needs no dependencies, so neither the
 * scope nor the parameters are read.
 */
package org.koin.ksp.generated

import com.pelranex.common.root.usecase.PreFetchAssetsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object PreFetchAssetsUseCaseFactory : Function2<Scope, ParametersHolder, PreFetchAssetsUseCaseImpl> {
  override fun invoke(p1: Scope, p2: ParametersHolder): PreFetchAssetsUseCaseImpl {
    with(p1) {
        return PreFetchAssetsUseCaseImpl()
    }
  }
}
