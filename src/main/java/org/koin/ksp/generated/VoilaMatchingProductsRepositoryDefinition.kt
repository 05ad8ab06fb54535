package org.koin.ksp.generated

import com.pelranex.common.bridge.ProductControllerBridge
import com.pelranex.common.http.cfc2.CFC2AzureApi
import com.pelranex.common.voila.repository.VoilaMatchingProductsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition : VoilaMatchingProductsRepositoryImpl
 */
public object VoilaMatchingProductsRepositoryDefinition : Function2<Scope, ParametersHolder,
    VoilaMatchingProductsRepositoryImpl> {

  /**
   * Constructor instance creation
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): VoilaMatchingProductsRepositoryImpl  = 
    VoilaMatchingProductsRepositoryImpl(
      scope.get<CFC2AzureApi>(),
      scope.get<ProductControllerBridge>()  
    )
}
