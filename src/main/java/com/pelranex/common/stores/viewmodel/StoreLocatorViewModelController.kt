/*
 * Builds the store locator view model for the analytics-tracking base controller, tagged with the
 * StoreLocator screen.
 */
package com.pelranex.common.stores.viewmodel

import com.pelranex.common.analytics.Screen
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import org.koin.core.annotation.Factory
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

@Factory
class StoreLocatorViewModelController(
    analyticsUseCase: AnalyticsUseCase
) : BaseViewModelController<StoreLocatorViewModel, StoreLocatorNavigationDelegate>(
    screen = Screen.StoreLocator,
    analyticsUseCase = analyticsUseCase
) {
    /**
     * Resolved from Koin with the controller's navigation delegate provider and cancellable
     * manager as parameters; the other dependencies come from the container.
     */
    override val viewModel: StoreLocatorViewModel = get { parametersOf(navigationDelegateProvider, cancellableManager) }
}
