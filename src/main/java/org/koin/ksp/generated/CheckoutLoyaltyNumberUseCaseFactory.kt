/*
 * Lets Koin build a CheckoutLoyaltyNumberUseCaseImpl from three loyalty use cases found in the
 * scope, with call-time parameters ignored.
 */
package org.koin.ksp.generated

import com.pelranex.common.checkout.CheckoutLoyaltyNumberUseCaseImpl
import com.pelranex.common.loyalty.usecase.LoyaltyAccountStatusUseCase
import com.pelranex.common.loyalty.usecase.LoyaltyCardNumberFormatterUseCase
import com.pelranex.common.loyalty.usecase.LoyaltyIdentityUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Being internal, the object can be referenced only by code in the same Kotlin module, so
 * definitions elsewhere cannot use it.
 */
internal object CheckoutLoyaltyNumberUseCaseFactory : (Scope, ParametersHolder) -> CheckoutLoyaltyNumberUseCaseImpl {
  public override operator fun invoke(it: Scope, parameters: ParametersHolder): CheckoutLoyaltyNumberUseCaseImpl {
    return CheckoutLoyaltyNumberUseCaseImpl(it.get<LoyaltyIdentityUseCase>(), it.get<LoyaltyAccountStatusUseCase>(),
        it.get<LoyaltyCardNumberFormatterUseCase>())
  }
}
