package org.koin.ksp.generated

import com.pelranex.common.authentication.OvertureAuthenticationRepository
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.http.overture.OvertureLoggedInApi
import com.pelranex.common.user.OvertureCustomerDataSource
import com.pelranex.common.user.OvertureProfileRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition : OvertureProfileRepositoryImpl
 */
public object OvertureProfileRepositoryDefinition : Function2<Scope, ParametersHolder, OvertureProfileRepositoryImpl> {

  /**
   * Constructor instance creation
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OvertureProfileRepositoryImpl  = 
    OvertureProfileRepositoryImpl(
      scope.get<OvertureAuthenticationRepository>(),
      scope.get<OvertureCustomerDataSource>(),
      scope.get<CoroutineFactory>(),
      scope.get<GigyaRepository>(),
      scope.get<OvertureLoggedInApi>()  
    )
}
