/*
 * Builds MaintenanceRepositoryImpl for Koin from the Prismic maintenance-page data source and a
 * CoroutineFactory.
 */
package org.koin.ksp.generated

import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.http.prismic.PrismicMaintenancePageDataSource
import com.pelranex.common.maintenance.repository.MaintenanceRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object MaintenanceRepositoryImplDefinition : Function2<Scope, ParametersHolder,
    MaintenanceRepositoryImpl> {
  /**
   * Looks up the data source first and the CoroutineFactory second, matching constructor order; a
   * missing definition for either stops construction.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): MaintenanceRepositoryImpl =
      MaintenanceRepositoryImpl(
    scope.get<PrismicMaintenancePageDataSource>(),
    scope.get<CoroutineFactory>(),
  )
}
