/*
 * Koin factory controller for the product categories screen, so each request gets a new instance.
 * It tracks analytics as Screen.Products and resolves its view model from Koin once, at
 * construction.
 */
package com.pelranex.common.productcategories.viewmodel

import com.pelranex.common.analytics.Screen
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import org.koin.core.annotation.Factory
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

@Factory
class ProductCategoriesViewModelController(
    analyticsUseCase: AnalyticsUseCase
) : BaseViewModelController<ProductCategoriesViewModel, ProductCategoriesNavigationDelegate>(
    Screen.Products,
    analyticsUseCase
) {
    /**
     * The resolved definition must accept the delegate provider and the cancellable manager as
     * parameters, in this order.
     */
    override val viewModel: ProductCategoriesViewModel = get {
        parametersOf(navigationDelegateProvider, cancellableManager)
    }
}
