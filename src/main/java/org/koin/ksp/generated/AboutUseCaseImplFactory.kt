/*
 * Builds an AboutUseCaseImpl for Koin by resolving both constructor arguments from the given
 * scope, each by the type its parameter expects.
 */
package org.koin.ksp.generated

import com.pelranex.common.about.AboutUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.scope.get

public object AboutUseCaseImplFactory : Function2<Scope, ParametersHolder, AboutUseCaseImpl> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): AboutUseCaseImpl = AboutUseCaseImpl(p1.get(),
      p1.get()) 
}
