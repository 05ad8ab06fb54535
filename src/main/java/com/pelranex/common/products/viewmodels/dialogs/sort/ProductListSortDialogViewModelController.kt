/*
 * Koin factory controller that takes the navigation data as an injected parameter and reports
 * analytics under the ProductListSort screen. It resolves its view model from Koin using three
 * parameters.
 */
package com.pelranex.common.products.viewmodels.dialogs.sort

import com.pelranex.common.analytics.Screen
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController

import org.koin.core.annotation.Factory
import org.koin.core.annotation.InjectedParam
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

@Factory
class ProductListSortDialogViewModelController(
    @InjectedParam navigationData: ProductListSortDialogNavigationData,
    analyticsUseCase: AnalyticsUseCase,
) : BaseViewModelController<ProductListSortDialogViewModel, ProductListSortDialogNavigationDelegate>(
    Screen.ProductListSort,
    analyticsUseCase,
) {
    /**
     * Initialized after the base class constructor has run, so the inherited
     * navigationDelegateProvider and cancellableManager are ready to pass along here.
     */
    override val viewModel: ProductListSortDialogViewModel = get {
        parametersOf(
            navigationData,
            navigationDelegateProvider,
            cancellableManager,
        )
    }
}
