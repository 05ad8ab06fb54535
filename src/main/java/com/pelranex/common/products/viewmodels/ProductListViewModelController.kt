/*
 * Builds the product list screen by pairing it with its analytics screen. It also resolves the
 * concrete view model from Koin.
 */
package com.pelranex.common.products.viewmodels

import com.pelranex.common.analytics.Screen
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController

import org.koin.core.annotation.Factory
import org.koin.core.annotation.InjectedParam
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * Koin creates a new controller each time one is requested, using the injected navigation data.
 */
@Factory
class ProductListViewModelController(
    @InjectedParam navigationData: ProductListNavigationData,
    analyticsUseCase: AnalyticsUseCase
) : BaseViewModelController<ProductListViewModel, ProductListNavigationDelegate>(
    screen = Screen.ProductList,
    analyticsUseCase = analyticsUseCase
) {

    /**
     * The Koin-resolved implementation receives three positional parameters: navigationData, the
     * inherited delegate provider and the cancellable manager. Its injected parameters must accept
     * them in this order.
     */
    override val viewModel: ProductListViewModel =
        get { parametersOf(navigationData, navigationDelegateProvider, cancellableManager) }
}
