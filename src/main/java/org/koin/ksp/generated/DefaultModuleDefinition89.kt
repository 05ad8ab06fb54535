/*
 * Assembles OfferRepositoryImpl from four Scope lookups: the OfferDataSource type that
 * DefaultModuleDefinition88 constructs, OfferSynergyApi, LoyaltyIdentityRepository and
 * LocaleRepository.
 */
package org.koin.ksp.generated

import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.loyalty.synergy.OfferSynergyApi
import com.pelranex.common.offers.repository.OfferDataSource
import com.pelranex.common.offers.repository.OfferRepositoryImpl
import com.pelranex.common.repository.LocaleRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultModuleDefinition89 : Lambda<OfferRepositoryImpl>(2), Function2<Scope, ParametersHolder, OfferRepositoryImpl> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): OfferRepositoryImpl {
        val dataSource = scope.get<OfferDataSource>()
        val offerSynergyApi = scope.get<OfferSynergyApi>()
        val loyaltyIdentityRepository = scope.get<LoyaltyIdentityRepository>()
        val localeRepository = scope.get<LocaleRepository>()
        // OfferSynergyApi is also a dependency of OfferDataSource, so the repository and its data
        // source both receive one. Whether they share a single instance depends on how that type
        // is bound.
        val res = OfferRepositoryImpl(dataSource, offerSynergyApi, loyaltyIdentityRepository, localeRepository)
        return res
    }
}
