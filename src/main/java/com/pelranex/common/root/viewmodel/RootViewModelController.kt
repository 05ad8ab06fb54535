package com.pelranex.common.root.viewmodel

import com.pelranex.common.analytics.Screen
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import org.koin.core.annotation.Factory
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.parametersOf

@Factory
class RootViewModelController(
    analyticsUseCase: AnalyticsUseCase
) : BaseViewModelController<RootViewModel, RootNavigationDelegate>(Screen.Undefined, analyticsUseCase), KoinComponent {
    /**
     * Resolves the view model from the root scope of Koin (this component has no scope of its
     * own).
     */
    override val viewModel: RootViewModel =
        getKoin().get {
            // Passes the navigation delegate provider and the cancellable manager as parameters to
            // the view model factory.
            parametersOf(navigationDelegateProvider, cancellableManager)
        }
}
