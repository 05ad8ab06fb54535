/*
 * Supplies OfferDetailsUseCaseImpl to Koin by wrapping the one OfferUseCase that the scope
 * resolves.
 */
package org.koin.ksp.generated

import com.pelranex.common.offers.usecase.OfferDetailsUseCaseImpl
import com.pelranex.common.offers.usecase.OfferUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OfferDetailsUseCaseFactory :
    Function2<Scope, ParametersHolder, OfferDetailsUseCaseImpl> {
  /**
   * Each call runs the constructor again; whether callers share one instance depends on how this
   * function is registered.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): OfferDetailsUseCaseImpl =
      OfferDetailsUseCaseImpl(
          offerUseCase = scope.get<OfferUseCase>(qualifier = null, parameters = null)
  )
}
