/*
 * Creates a LoyaltyLinkCardUseCaseImpl for a Koin definition from the scope's unqualified
 * LoyaltyIdentityRepository and ignores the caller's parameters.
 */
package org.koin.ksp.generated

import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.loyalty.usecase.impl.LoyaltyLinkCardUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object DefaultModuleFactory182 : Function2<Scope, ParametersHolder, LoyaltyLinkCardUseCaseImpl> {
  /**
   * Each call constructs a new object; if no repository is registered, scope.get throws instead of
   * passing null.
   */
  public override operator fun invoke(scope: Scope, params: ParametersHolder): LoyaltyLinkCardUseCaseImpl =
      LoyaltyLinkCardUseCaseImpl(scope.get<LoyaltyIdentityRepository>(qualifier = null,
      parameters = null))
}
