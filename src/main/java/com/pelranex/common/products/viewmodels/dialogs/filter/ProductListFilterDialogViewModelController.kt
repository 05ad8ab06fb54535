package com.pelranex.common.products.viewmodels.dialogs.filter

import com.pelranex.common.analytics.Screen
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import org.koin.core.annotation.Factory
import org.koin.core.annotation.InjectedParam
import org.koin.core.component.KoinScopeComponent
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
     * Taken from this controller's own Koin scope if it has one, else the root scope. Keep the
     * order of the three parameters in line with what the view model's definition reads.
     */
    override val viewModel: ProductListFilterDialogViewModel = when(this) {
        is KoinScopeComponent -> this.scope
        else -> this.getKoin().scopeRegistry.rootScope
    }.get { parametersOf(navigationData, navigationDelegateProvider, cancellableManager) }
}
