package org.koin.ksp.generated

import com.pelranex.common.toast.ToastHandlerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition : ToastHandlerImpl
 */
public object ToastHandlerDefinition : Function2<Scope, ParametersHolder, ToastHandlerImpl> {

  /**
   * Constructor instance creation
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ToastHandlerImpl  = 
    ToastHandlerImpl(
      
    )
}
