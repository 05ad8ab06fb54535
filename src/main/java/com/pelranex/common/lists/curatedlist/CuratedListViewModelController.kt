/*
 * Builds the controller for the curated-list screen: it reports under the CuratedList screen
 * through analytics and gets its view model from the Koin container.
 */
package com.pelranex.common.lists.curatedlist

import com.pelranex.common.analytics.Screen
import com.pelranex.common.lists.lists.CuratedListDetailNavigationData
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import org.koin.core.annotation.Factory
import org.koin.core.annotation.InjectedParam
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * Koin creates a new controller for each request, and the caller supplies navigationData.
 */
@Factory
class CuratedListViewModelController(
    @InjectedParam navigationData: CuratedListDetailNavigationData,
    analyticsUseCase: AnalyticsUseCase,
) : BaseViewModelController<CuratedListViewModel, CuratedListNavigationDelegate>(
    screen = Screen.CuratedList,
    analyticsUseCase = analyticsUseCase,
) {
    /**
     * Resolved once during construction, with the navigation data and the inherited delegate
     * provider and cancellable manager passed in this order.
     */
    override val viewModel: CuratedListViewModel = get {
        parametersOf(navigationData, navigationDelegateProvider, cancellableManager)
    }
}
