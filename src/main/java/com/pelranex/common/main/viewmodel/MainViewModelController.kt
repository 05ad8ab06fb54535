/*
 * Koin creates this controller, which resolves the main view model from the container and forwards
 * idle signals to it.
 */
package com.pelranex.common.main.viewmodel

import com.pelranex.common.analytics.Screen
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import org.koin.core.annotation.Factory
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

@Factory
open class MainViewModelController(analyticsUseCase: AnalyticsUseCase) :
    BaseViewModelController<MainViewModel, MainNavigationDelegate>(Screen.Undefined, analyticsUseCase) {

    /**
     * This initializer runs after the base constructor, so the navigationDelegateProvider and
     * cancellableManager it passes to Koin are already set.
     */
    override val viewModel: MainViewModel = get {
        parametersOf(
            navigationDelegateProvider,
            cancellableManager
        )
    }

    fun onIdle() {
        viewModel.onIdle()
    }
}
