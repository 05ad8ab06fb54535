package org.koin.ksp.generated

import com.pelranex.common.authentication.OvertureAuthenticationRepository
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.stores.StoreDetailsWithIdDataSource
import com.pelranex.common.stores.StoreDetailsWithNumberDataSource
import com.pelranex.common.stores.StoreListDataSource
import com.pelranex.common.stores.StoreOfferedServicesDataSource
import com.pelranex.common.stores.StoreRepositoryImpl
import com.pelranex.common.user.FavoriteStoreDataSource
import com.pelranex.common.user.OvertureProfileRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin single definition : StoreRepositoryImpl
 */
public object StoreRepositoryDefinition : Function2<Scope, ParametersHolder, StoreRepositoryImpl> {

  /**
   * Constructor instance creation
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): StoreRepositoryImpl  = 
    StoreRepositoryImpl(
      scope.get<OvertureAuthenticationRepository>(),
      scope.get<StoreDetailsWithNumberDataSource>(),
      scope.get<StoreDetailsWithIdDataSource>(),
      scope.get<StoreOfferedServicesDataSource>(),
      scope.get<FavoriteStoreDataSource>(),
      scope.get<OvertureProfileRepository>(),
      scope.get<ConfigurationRepository>(),
      scope.get<StoreListDataSource>(),
      scope.get<CoroutineFactory>()  
    )
}
