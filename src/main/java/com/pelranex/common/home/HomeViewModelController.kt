/*
 * Connects the home screen's HomeViewModel to the shared controller machinery, reporting analytics
 * under Screen.Home, and starts a home refresh the first time the screen appears.
 */
package com.pelranex.common.home

import com.pelranex.common.analytics.Screen
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.home.viewmodel.HomeViewModel
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

@Factory
class HomeViewModelController(
    analyticsUseCase: AnalyticsUseCase,
    private val coroutineFactory: CoroutineFactory
) :
    BaseViewModelController<HomeViewModel, HomeNavigationDelegate>(
        Screen.Home,
        analyticsUseCase
    ) {

    /**
     * Koin resolves the view model with the base controller's navigation delegate provider and
     * cancellable manager as parameters, so the view model shares this controller's navigation and
     * cancellation.
     */
    override val viewModel: HomeViewModel = get {
        parametersOf(
            navigationDelegateProvider,
            cancellableManager
        )
    }

    override fun onAppearFirst() {
        /*
         * We use a "background" coroutine scope in order to avoid having the refresh
         * cancelled together with the screen.
         */
        coroutineFactory.buildBackgroundCoroutineScope().launch { viewModel.refresh() }
    }
}
