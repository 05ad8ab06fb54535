package com.pelranex.common.products.viewmodels.dialogs.filter

import com.pelranex.common.analytics.Screen
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import org.koin.core.annotation.Factory
import org.koin.core.annotation.InjectedParam
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

@Factory
class ProductListFilterDialogViewModelController(
    @InjectedParam navigationData: ProductListFilterDialogNavigationData,
    analyticsUseCase: AnalyticsUseCase,
) : BaseViewModelController<
    ProductListFilterDialogViewModel,
    ProductListFilterDialogNavigationDelegate,
>(Screen.ProductListFilters, analyticsUseCase) {

    /**
     * Taken from the controller's Koin container. Keep the order of the three parameters in line
     * with what the view model's definition reads.
     */
    override val viewModel: ProductListFilterDialogViewModel =
        get { parametersOf(navigationData, navigationDelegateProvider, cancellableManager) }
}
