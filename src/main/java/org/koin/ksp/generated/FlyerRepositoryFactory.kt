/*
 * Supplies Koin with a FlyerRepositoryImpl built from six dependencies, each fetched by type from
 * the calling scope with no qualifier and no parameters passed on.
 */
package org.koin.ksp.generated

import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.flyer.repository.FlyerContentDataSource
import com.pelranex.common.flyer.repository.FlyerListDataSource
import com.pelranex.common.flyer.repository.FlyerProductListDataSource
import com.pelranex.common.flyer.repository.FlyerRepositoryImpl
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.stores.StoreRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object FlyerRepositoryFactory : Function2<Scope, ParametersHolder, FlyerRepositoryImpl> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): FlyerRepositoryImpl =
      FlyerRepositoryImpl(
    scope.get<LocaleRepository>(null, null),
    scope.get<FlyerListDataSource>(null, null),
    scope.get<FlyerProductListDataSource>(null, null),
    scope.get<StoreRepository>(null, null),
    scope.get<ConfigurationRepository>(null, null),
    scope.get<FlyerContentDataSource>(null, null),
  )
}
