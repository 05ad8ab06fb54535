package org.koin.ksp.generated

import com.pelranex.common.http.cfc2.CFC2AzureApi
import com.pelranex.common.voila.repository.datasource.DeliverabilityDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition : DeliverabilityDataSource
 */
public object DeliverabilityDataSourceDefinition : Function2<Scope, ParametersHolder, DeliverabilityDataSource> {

  /**
   * Constructor instance creation
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DeliverabilityDataSource  = 
    DeliverabilityDataSource(
      scope.get<CFC2AzureApi>()  
    )
}
