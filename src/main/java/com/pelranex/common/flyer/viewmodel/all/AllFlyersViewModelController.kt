/*
 * Creates the all-flyers view model through Koin and ties it to the FlyerPages analytics screen.
 */
package com.pelranex.common.flyer.viewmodel.all

import com.pelranex.common.analytics.Screen
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import org.koin.core.annotation.Factory
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

@Factory
class AllFlyersViewModelController(
    analyticsUseCase: AnalyticsUseCase,
) : BaseViewModelController<AllFlyersViewModel, AllFlyersNavigationDelegate>(
    Screen.FlyerPages,
    analyticsUseCase,
) {
    /**
     * Resolved from Koin with the base controller's navigation delegate provider and cancellable
     * manager as runtime parameters, matching AllFlyersViewModelImpl's last two constructor
     * arguments.
     */
    override val viewModel: AllFlyersViewModel = get { parametersOf(navigationDelegateProvider, cancellableManager) }
}
