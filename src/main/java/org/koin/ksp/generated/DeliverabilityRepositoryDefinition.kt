package org.koin.ksp.generated

import com.pelranex.common.voila.repository.DeliverabilityRepositoryImpl
import com.pelranex.common.voila.repository.datasource.DeliverabilityDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition : DeliverabilityRepositoryImpl
 */
public object DeliverabilityRepositoryDefinition : Function2<Scope, ParametersHolder,
    DeliverabilityRepositoryImpl> {

  /**
   * Constructor instance creation
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DeliverabilityRepositoryImpl  = 
    DeliverabilityRepositoryImpl(
      scope.get<DeliverabilityDataSource>()  
    )
}
