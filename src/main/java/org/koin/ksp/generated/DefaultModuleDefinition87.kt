/*
 * Builds MassOfferRepositoryImpl from a MassOfferDataSource, the LocaleRepository and the
 * StoreRepository, all taken from the Koin Scope. The data source lookup succeeds only if a
 * MassOfferDataSource definition, such as the one DefaultModuleDefinition86 provides, is reachable
 * from this scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.offers.repository.MassOfferDataSource
import com.pelranex.common.offers.repository.MassOfferRepositoryImpl
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.stores.StoreRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultModuleDefinition87 : Lambda<MassOfferRepositoryImpl>(2), Function2<Scope, ParametersHolder, MassOfferRepositoryImpl> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): MassOfferRepositoryImpl {
        val dataSource = scope.get<MassOfferDataSource>()
        val localeRepository = scope.get<LocaleRepository>()
        val storeRepository = scope.get<StoreRepository>()
        val res = MassOfferRepositoryImpl(dataSource, localeRepository, storeRepository)
        return res
    }
}
