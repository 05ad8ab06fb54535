/*
 * Builds a LoyaltyDialogUseCaseImpl for Koin with its one dependency, the ObservableSettings found
 * in the scope.
 */
package org.koin.ksp.generated

import com.russhwolf.settings.ObservableSettings
import com.pelranex.common.dialog.LoyaltyDialogUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object LoyaltyDialogUseCaseFactory : (Scope, ParametersHolder) -> LoyaltyDialogUseCaseImpl {
  public override operator fun invoke(it: Scope, parameters: ParametersHolder): LoyaltyDialogUseCaseImpl {
    // Throws if no ObservableSettings is defined.
    return LoyaltyDialogUseCaseImpl(it.get<ObservableSettings>())
  }
}
