/*
 * Assembles a HomeLoyaltyGreetingViewModelImpl for Koin from a cancellable manager, translations,
 * two loyalty use cases and a callback, all resolved from the current scope.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.pelranex.common.home.viewmodel.HomeLoyaltyGreetingViewModelImpl
import com.pelranex.common.loyalty.usecase.LoyaltyAccountStatusUseCase
import com.pelranex.common.loyalty.usecase.LoyaltyIdentityUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object HomeLoyaltyGreetingViewModelFactory : Function2<Scope,
    ParametersHolder, HomeLoyaltyGreetingViewModelImpl> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): HomeLoyaltyGreetingViewModelImpl =
      HomeLoyaltyGreetingViewModelImpl(
    scope.get<CancellableManager>(null, null),
    scope.get<I18N>(null, null),
    scope.get<LoyaltyIdentityUseCase>(null, null),
    scope.get<LoyaltyAccountStatusUseCase>(null, null),
    scope.get<() -> Unit>(null, null),
  )
}
