/*
 * Supplies Koin with a factory that builds a HomeBannerRepositoryImpl from four dependencies
 * resolved by type from the calling scope. They are passed by position in constructor order:
 * LocaleRepository, PrismicHomeBannersDataSource, AdminPanelRepository and VoilaAreaUseCase.
 */
package org.koin.ksp.generated

import com.pelranex.common.home.repository.HomeBannerRepositoryImpl


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object DefaultModuleSingle34 : Function2<Scope, ParametersHolder, HomeBannerRepositoryImpl> {
  override fun invoke(
    scope: Scope,
    it: ParametersHolder,
  ): HomeBannerRepositoryImpl = com.pelranex.common.home.repository.HomeBannerRepositoryImpl(
    scope.get<com.pelranex.common.repository.LocaleRepository>(),
    scope.get<com.pelranex.common.http.prismic.PrismicHomeBannersDataSource>(),
    scope.get<com.pelranex.common.admin.repository.AdminPanelRepository>(),
    scope.get<com.pelranex.common.voila.usecase.VoilaAreaUseCase>()
  )
}
