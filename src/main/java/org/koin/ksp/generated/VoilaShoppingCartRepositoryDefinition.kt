package org.koin.ksp.generated

import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.http.cfc2.CFC2AzureApi
import com.pelranex.common.voila.repository.VoilaShoppingCartRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition : VoilaShoppingCartRepositoryImpl
 */
public object VoilaShoppingCartRepositoryDefinition : Function2<Scope, ParametersHolder,
    VoilaShoppingCartRepositoryImpl> {

  /**
   * Constructor instance creation
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): VoilaShoppingCartRepositoryImpl  = 
    VoilaShoppingCartRepositoryImpl(
      scope.get<CFC2AzureApi>(),
      scope.get<GigyaRepository>()  
    )
}
