/*
 * Creates the loaded-offers loyalty dialog's view model through Koin and ties it to the
 * LoyaltyLoadedOffersDialog analytics screen through the base controller. The view model is built
 * once, while this controller is constructed. It is built from the navigation data handed in, plus
 * the controller's delegate provider and cancellable manager.
 */
package com.pelranex.common.offers.viewmodel.loyaltydialog

import com.pelranex.common.analytics.Screen
import com.pelranex.common.offers.viewmodel.details.LoadedOffersNavigationData
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import org.koin.core.annotation.Factory
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

@Factory
class LoyaltyLoadedOffersDialogViewModelController(
    navigationData: LoadedOffersNavigationData,
    analyticsUseCase: AnalyticsUseCase
) : BaseViewModelController<LoyaltyLoadedOffersDialogViewModel, LoyaltyLoadedOffersDialogNavigationDelegate>(
    screen = Screen.LoyaltyLoadedOffersDialog,
    analyticsUseCase = analyticsUseCase
) {

    // Resolved eagerly from the component's Koin scope (or the root scope)
    override val viewModel: LoyaltyLoadedOffersDialogViewModel = get {
        // These three values are supplied at call time. The impl's remaining constructor argument,
        // I18N, must be resolvable from Koin itself.
        parametersOf(
            navigationData,
            navigationDelegateProvider,
            cancellableManager
        )
    }
}
