/*
 * Creates a LoyaltyLoadedOffersDialogViewModelImpl from four values resolved in the Koin scope,
 * passed positionally in the order its constructor declares them.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.pelranex.common.offers.viewmodel.details.LoadedOffersNavigationData
import com.pelranex.common.offers.viewmodel.loyaltydialog.LoyaltyLoadedOffersDialogViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object LoyaltyLoadedOffersDialogViewModelImplFactory : Function2<Scope, ParametersHolder, LoyaltyLoadedOffersDialogViewModelImpl> {
    /**
     * As with the controller, navigation data comes through scope.get rather than the parameters
     * holder; the last lookup names no type, so changing that constructor parameter's type changes
     * which definition is requested.
     */
    public override fun invoke(scope: Scope, params: ParametersHolder): LoyaltyLoadedOffersDialogViewModelImpl = LoyaltyLoadedOffersDialogViewModelImpl(
        scope.get<LoadedOffersNavigationData>(),
        scope.get<I18N>(),
        scope.get<CancellableManager>(),
        // function type is inferred from the constructor parameter
        scope.get(),
    )
}
