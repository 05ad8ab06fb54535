/*
 * Creates a LoyaltyLinkVerifyCodeUseCaseImpl for a Koin definition from the scope's unqualified
 * LoyaltyIdentityRepository and ignores the caller's parameters.
 */
package org.koin.ksp.generated

import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.loyalty.usecase.impl.LoyaltyLinkVerifyCodeUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object DefaultModuleFactory183 : Function2<Scope, ParametersHolder, LoyaltyLinkVerifyCodeUseCaseImpl> {
  /**
   * A new object is built on every call, and a missing repository definition makes scope.get throw
   * rather than yield null.
   */
  public override operator fun invoke(scope: Scope, params: ParametersHolder): LoyaltyLinkVerifyCodeUseCaseImpl =
      LoyaltyLinkVerifyCodeUseCaseImpl(scope.get<LoyaltyIdentityRepository>(qualifier = null,
      parameters = null))
}
