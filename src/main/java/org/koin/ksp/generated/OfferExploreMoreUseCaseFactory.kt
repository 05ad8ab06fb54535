/*
 * Assembles OfferExploreMoreUseCaseImpl from two loyalty-partner repositories and a Banner. All
 * three are looked up without a qualifier in the caller's Koin scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.offers.repository.LoyaltyPartnerBannerRepository
import com.pelranex.common.offers.repository.LoyaltyPartnerProgramDetailsPageRepository
import com.pelranex.common.offers.usecase.OfferExploreMoreUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object OfferExploreMoreUseCaseFactory :
    Function2<Scope, ParametersHolder, OfferExploreMoreUseCaseImpl> {
  /**
   * The lookups run top to bottom. If any of the three types has no definition reachable from this
   * scope, Koin throws before the constructor runs.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): OfferExploreMoreUseCaseImpl =
      OfferExploreMoreUseCaseImpl(
          loyaltyPartnerBannerRepository =
              scope.get<LoyaltyPartnerBannerRepository>(qualifier = null, parameters = null),
          loyaltyPartnerProgramDetailsPageRepository =
              scope.get<LoyaltyPartnerProgramDetailsPageRepository>(qualifier = null, parameters =
              null),
          banner = scope.get<Banner>(qualifier = null, parameters = null)
  )
}
