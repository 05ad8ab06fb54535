/*
 * Builds a LoyaltyProblemDialogUseCaseImpl for Koin from a loyalty identity repository, an
 * application state bridge and I18N resolved in the scope.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.bridge.SCRATCHApplicationStateBridge
import com.pelranex.common.dialog.LoyaltyProblemDialogUseCaseImpl
import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object LoyaltyProblemDialogUseCaseFactory : (Scope, ParametersHolder) -> LoyaltyProblemDialogUseCaseImpl {
  public override operator fun invoke(it: Scope, parameters: ParametersHolder): LoyaltyProblemDialogUseCaseImpl {
    // Call-time parameters are ignored, and each missing definition makes get throw.
    return LoyaltyProblemDialogUseCaseImpl(it.get<LoyaltyIdentityRepository>(),
        it.get<SCRATCHApplicationStateBridge>(), it.get<I18N>())
  }
}
