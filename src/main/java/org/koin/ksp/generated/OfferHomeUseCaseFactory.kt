/*
 * Creates OfferHomeUseCaseImpl by resolving six collaborators from a Koin scope and passing them
 * straight to its constructor. The collaborators are the offer use case, the mass-offer and
 * buffered loyalty identity repositories, the loyalty identity use case, I18N and Banner.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.loyalty.repository.BufferedLoyaltyIdentityRepository
import com.pelranex.common.loyalty.usecase.LoyaltyIdentityUseCase
import com.pelranex.common.offers.repository.MassOfferRepository
import com.pelranex.common.offers.usecase.OfferHomeUseCaseImpl
import com.pelranex.common.offers.usecase.OfferUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object OfferHomeUseCaseFactory : Function2<Scope, ParametersHolder, OfferHomeUseCaseImpl> {
  /**
   * The arguments are positional, so this order must follow the constructor's parameter list; if
   * that list is reordered, these lines must be reordered too.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): OfferHomeUseCaseImpl =
      OfferHomeUseCaseImpl(
          scope.get<OfferUseCase>(qualifier = null, parameters = null),
          scope.get<MassOfferRepository>(qualifier = null, parameters = null),
          scope.get<I18N>(qualifier = null, parameters = null),
          scope.get<BufferedLoyaltyIdentityRepository>(qualifier = null, parameters = null),
          scope.get<LoyaltyIdentityUseCase>(qualifier = null, parameters = null),
          scope.get<Banner>(qualifier = null, parameters = null)
  )
}
