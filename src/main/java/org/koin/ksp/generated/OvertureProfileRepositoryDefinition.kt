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
      authenticationRepository = scope.get<OvertureAuthenticationRepository>(),
      customerDataSource = scope.get<OvertureCustomerDataSource>(),
      coroutineFactory = scope.get<CoroutineFactory>(),
      gigyaRepository = scope.get<GigyaRepository>(),
      overtureLoggedInApi = scope.get<OvertureLoggedInApi>()  
    )
}
