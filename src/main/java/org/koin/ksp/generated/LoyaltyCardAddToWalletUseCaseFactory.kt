/*
 * Internal factory that builds a LoyaltyCardAddToWalletUseCaseImpl from a wallet API and a
 * repository taken from the scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.card.usecase.LoyaltyCardAddToWalletUseCaseImpl
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.loyalty.synergy.LoyaltyWalletApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoyaltyCardAddToWalletUseCaseFactory : (Scope, ParametersHolder) -> LoyaltyCardAddToWalletUseCaseImpl {
  public override operator fun invoke(it: Scope, parameters: ParametersHolder): LoyaltyCardAddToWalletUseCaseImpl {
    // Parameters passed at resolution are ignored, and if either type is undefined in the scope,
    // get throws.
    return LoyaltyCardAddToWalletUseCaseImpl(it.get<LoyaltyWalletApi>(), it.get<GigyaRepository>())
  }
}
