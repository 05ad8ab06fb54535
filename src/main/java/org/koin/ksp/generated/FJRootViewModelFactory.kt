/*
 * Builds the root view model for dependency injection: each call resolves the unqualified I18N
 * definition from the given scope and ignores the supplied parameters.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.viewmodels.root.FJRootViewModelImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object FJRootViewModelFactory : Function2<Scope, ParametersHolder, FJRootViewModelImpl> {
  public override fun invoke(scope: Scope, it: ParametersHolder): FJRootViewModelImpl =
      FJRootViewModelImpl(scope.get(I18N::class, null, null))
}
