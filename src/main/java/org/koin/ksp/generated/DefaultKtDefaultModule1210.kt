/*
 * Creates a PastOffersUseCaseImpl around the OfferUseCase resolved from the scope. The
 * ParametersHolder argument is unused.
 */
package org.koin.ksp.generated

import com.pelranex.common.offers.usecase.OfferUseCase
import com.pelranex.common.offers.usecase.PastOffersUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DefaultKtDefaultModule1210 : Function2<Scope, ParametersHolder, PastOffersUseCaseImpl> {
  override fun invoke(scope: Scope, it: ParametersHolder): PastOffersUseCaseImpl {
    // A missing OfferUseCase definition makes this throw instead of returning an object.
    return PastOffersUseCaseImpl(scope.get<OfferUseCase>())
  }
}
