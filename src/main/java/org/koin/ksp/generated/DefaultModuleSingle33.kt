/*
 * Supplies Koin with a factory that builds a HomeAlertRepositoryImpl from a LocaleRepository, a
 * PrismicHomeAlertDataSource and a TimeProviderTz. All three are resolved by type from the calling
 * scope and passed in constructor order.
 */
package org.koin.ksp.generated

import com.pelranex.common.home.repository.HomeAlertRepositoryImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object DefaultModuleSingle33 : Function2<Scope, ParametersHolder, HomeAlertRepositoryImpl> {
  override fun invoke(
    scope: Scope,
    it: ParametersHolder,
  ): HomeAlertRepositoryImpl = com.pelranex.common.home.repository.HomeAlertRepositoryImpl(
    scope.get<com.pelranex.common.repository.LocaleRepository>(),
    scope.get<com.pelranex.common.http.prismic.PrismicHomeAlertDataSource>(),
    scope.get<com.pelranex.common.service.TimeProviderTz>()
  )
}
