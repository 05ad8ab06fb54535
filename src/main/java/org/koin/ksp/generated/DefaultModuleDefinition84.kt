/*
 * Supplies LoyaltyPartnerBannerRepositoryImpl to Koin by resolving three things from the Scope:
 * the Prismic banner data source, the LocaleRepository and the AdminPanelRepository. It passes
 * them to the constructor in that order. The get calls run top to bottom, so if one type has no
 * binding, Koin throws there and the later ones are never resolved.
 */
package org.koin.ksp.generated

import com.pelranex.common.admin.repository.AdminPanelRepository
import com.pelranex.common.http.prismic.PrismicLoyaltyPartnerBannerDataSource
import com.pelranex.common.offers.repository.LoyaltyPartnerBannerRepositoryImpl
import com.pelranex.common.repository.LocaleRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultModuleDefinition84 : Lambda<LoyaltyPartnerBannerRepositoryImpl>(2),
        Function2<Scope, ParametersHolder, LoyaltyPartnerBannerRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): LoyaltyPartnerBannerRepositoryImpl {
        val dataSource = scope.get<PrismicLoyaltyPartnerBannerDataSource>()
        val localeRepository = scope.get<LocaleRepository>()
        val adminPanelRepository = scope.get<AdminPanelRepository>()
        val res = LoyaltyPartnerBannerRepositoryImpl(dataSource, localeRepository, adminPanelRepository)
        return res
    }
}
