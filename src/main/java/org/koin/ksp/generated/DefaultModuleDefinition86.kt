/*
 * Resolves OfferSynergyApi from the Koin Scope and constructs a MassOfferDataSource around it.
 * DefaultModuleDefinition87 requests this same type when it builds MassOfferRepositoryImpl.
 */
package org.koin.ksp.generated

import com.pelranex.common.loyalty.synergy.OfferSynergyApi
import com.pelranex.common.offers.repository.MassOfferDataSource
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultModuleDefinition86 : Lambda<MassOfferDataSource>(2), Function2<Scope, ParametersHolder, MassOfferDataSource> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): MassOfferDataSource {
        val offerSynergyApi = scope.get<OfferSynergyApi>()
        val res = MassOfferDataSource(offerSynergyApi)
        return res
    }
}
