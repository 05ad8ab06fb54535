/*
 * Koin definition for BannerPromotionRepositoryImpl. invoke resolves the Prismic banner-promotions
 * data source and the LocaleRepository from the Scope and returns a new repository built from
 * them, following the same two-dependency pattern as DefaultModuleDefinition85.
 */
package org.koin.ksp.generated

import com.pelranex.common.bannerpromotions.repository.BannerPromotionRepositoryImpl
import com.pelranex.common.http.prismic.PrismicBannerPromotionsDataSource
import com.pelranex.common.repository.LocaleRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultModuleDefinition9 : Lambda<BannerPromotionRepositoryImpl>(2),
        Function2<Scope, ParametersHolder, BannerPromotionRepositoryImpl> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): BannerPromotionRepositoryImpl {
        val dataSource = scope.get<PrismicBannerPromotionsDataSource>()
        val localeRepository = scope.get<LocaleRepository>()
        val res = BannerPromotionRepositoryImpl(dataSource, localeRepository)
        return res
    }
}
