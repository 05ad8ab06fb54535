/*
 * Creates the detail screen's view model through Koin and tags its analytics with
 * Screen.ShoppingListDetails.
 */
package com.pelranex.common.lists.viewmodel.detail

import com.pelranex.common.analytics.Screen
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import org.koin.core.annotation.Factory
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

@Factory
class ShoppingListDetailViewModelController(
    navigationData: ShoppingListDetailNavigationData,
    analyticsUseCase: AnalyticsUseCase
) : BaseViewModelController<ShoppingListDetailViewModel, ShoppingListDetailNavigationDelegate>(Screen.ShoppingListDetails, analyticsUseCase) {
    /**
     * Koin resolves the ShoppingListDetailViewModel binding with these three parameters, so that
     * binding must read them in this same order.
     */
    override val viewModel: ShoppingListDetailViewModel = get {
        parametersOf(navigationData, navigationDelegateProvider, cancellableManager)
    }
}
