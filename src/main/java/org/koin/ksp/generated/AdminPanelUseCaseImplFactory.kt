/*
 * Creates an AdminPanelUseCaseImpl for Koin by resolving all five constructor arguments from the
 * scope, each by the type of the parameter it fills.
 */
package org.koin.ksp.generated

import com.pelranex.common.admin.usecase.AdminPanelUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.core.scope.get

public object AdminPanelUseCaseImplFactory : Function2<Scope, ParametersHolder,
    AdminPanelUseCaseImpl> {
  public override fun invoke(p1: Scope, p2: ParametersHolder): AdminPanelUseCaseImpl =
      AdminPanelUseCaseImpl(p1.get(), p1.get(), p1.get(), p1.get(), p1.get()) 
}
