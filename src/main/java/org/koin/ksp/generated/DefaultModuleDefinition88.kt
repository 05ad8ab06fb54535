/*
 * Creates an OfferDataSource from OfferSynergyApi, DiskStorage and a Json instance, all pulled
 * from the Koin Scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.loyalty.synergy.OfferSynergyApi
import com.pelranex.common.offers.repository.OfferDataSource
import com.pelranex.common.service.DiskStorage
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultModuleDefinition88 : Lambda<OfferDataSource>(2),
        Function2<Scope, ParametersHolder, OfferDataSource> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): OfferDataSource {
        val offerSynergyApi = scope.get<OfferSynergyApi>()
        val diskStorage = scope.get<DiskStorage>()
        // This Json is requested with no qualifier, so it resolves the unqualified Json binding.
        // DefaultModuleDefinition93 instead asks for the one named JSON_OVERTURE.
        val json = scope.get<Json>()
        val res = OfferDataSource(offerSynergyApi, diskStorage, json)
        return res
    }
}
