package org.koin.ksp.generated

import com.pelranex.common.viewmodels.factory.ViewModelControllerFactoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition : ViewModelControllerFactoryImpl
 */
public object ViewModelControllerFactoryDefinition : Function2<Scope, ParametersHolder,
    ViewModelControllerFactoryImpl> {

  /**
   * Constructor instance creation
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ViewModelControllerFactoryImpl  = 
    ViewModelControllerFactoryImpl(
      
    )
}
