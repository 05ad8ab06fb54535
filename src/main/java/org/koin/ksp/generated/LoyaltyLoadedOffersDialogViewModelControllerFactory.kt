/*
 * Creates a LoyaltyLoadedOffersDialogViewModelController by resolving its navigation data and
 * analytics use case from the Koin scope, passing them positionally in constructor order.
 */
package org.koin.ksp.generated

import com.pelranex.common.offers.viewmodel.details.LoadedOffersNavigationData
import com.pelranex.common.offers.viewmodel.loyaltydialog.LoyaltyLoadedOffersDialogViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object LoyaltyLoadedOffersDialogViewModelControllerFactory : Function2<Scope, ParametersHolder, LoyaltyLoadedOffersDialogViewModelController> {
    /**
     * The LoadedOffersNavigationData is requested through the scope with scope.get, not read from
     * the parameters holder as some other factories here do, so how it reaches the scope decides
     * what the controller sees.
     */
    public override fun invoke(scope: Scope, params: ParametersHolder): LoyaltyLoadedOffersDialogViewModelController = LoyaltyLoadedOffersDialogViewModelController(
        scope.get<LoadedOffersNavigationData>(),
        scope.get<AnalyticsUseCase>(),
    )
}
