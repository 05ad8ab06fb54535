/*
 * Produces an OfferShoppingListRepositoryImpl through its no-argument constructor. invoke reads
 * neither the Scope nor the parameters, so creating it never depends on other bindings.
 */
package org.koin.ksp.generated

import com.pelranex.common.offers.repository.OfferShoppingListRepositoryImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultModuleDefinition90 : Lambda<OfferShoppingListRepositoryImpl>(2),
        Function2<Scope, ParametersHolder, OfferShoppingListRepositoryImpl> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): OfferShoppingListRepositoryImpl {
        val res = OfferShoppingListRepositoryImpl()
        return res
    }
}
