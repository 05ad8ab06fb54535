/*
 * Koin definition for LoyaltyPartnerProgramDetailsPageRepositoryImpl. It asks the Scope for the
 * Prismic program-details data source and the LocaleRepository, then builds the repository from
 * both. Extending Lambda(2) and implementing Function2 gives invoke the two-argument shape that
 * receives the scope and the parameters.
 */
package org.koin.ksp.generated

import com.pelranex.common.http.prismic.PrismicLoyaltyPartnerProgramDetailsDataSource
import com.pelranex.common.offers.repository.LoyaltyPartnerProgramDetailsPageRepositoryImpl
import com.pelranex.common.repository.LocaleRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultModuleDefinition85 : Lambda<LoyaltyPartnerProgramDetailsPageRepositoryImpl>(2),
        Function2<Scope, ParametersHolder, LoyaltyPartnerProgramDetailsPageRepositoryImpl> {
    override fun invoke(
        scope: Scope,
        parameterHolder: ParametersHolder
    ): LoyaltyPartnerProgramDetailsPageRepositoryImpl {
        val dataSource = scope.get<PrismicLoyaltyPartnerProgramDetailsDataSource>()
        val localeRepository = scope.get<LocaleRepository>()
        val res = LoyaltyPartnerProgramDetailsPageRepositoryImpl(dataSource, localeRepository)
        return res
    }
}
