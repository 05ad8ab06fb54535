/*
 * Creates a LoyaltyUnlinkCardUseCaseImpl for a Koin definition from the scope's unqualified
 * LoyaltyIdentityRepository and ignores the caller's parameters.
 */
package org.koin.ksp.generated

import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.loyalty.usecase.impl.LoyaltyUnlinkCardUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object DefaultModuleFactory184 : Function2<Scope, ParametersHolder, LoyaltyUnlinkCardUseCaseImpl> {
  /**
   * Every call builds a new object; scope.get throws if no repository definition can be resolved.
   */
  public override operator fun invoke(scope: Scope, params: ParametersHolder): LoyaltyUnlinkCardUseCaseImpl =
      LoyaltyUnlinkCardUseCaseImpl(scope.get<LoyaltyIdentityRepository>(qualifier = null,
      parameters = null))
}
