/*
 * Controller for the sub-category screen, reporting under the SubCategories analytics screen, that
 * resolves its view model from Koin with the navigation data, delegate provider and cancellable
 * manager.
 */
package com.pelranex.common.productcategories.viewmodel

import com.pelranex.common.analytics.Screen
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.common.BaseViewModelController
import org.koin.core.annotation.Factory
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * Koin builds a new controller for each request instead of sharing one.
 */
@Factory
class ProductSubCategoriesViewModelController(
    navigationData: ProductSubCategoryNavigationData,
    analyticsUseCase: AnalyticsUseCase
) : BaseViewModelController<ProductSubCategoriesViewModel, ProductCategoriesNavigationDelegate>(Screen.SubCategories, analyticsUseCase) {

    /**
     * Runs during construction, after the base class has set navigationDelegateProvider and
     * cancellableManager.
     */
    override val viewModel: ProductSubCategoriesViewModel = get {
        parametersOf(
            navigationData,
            navigationDelegateProvider,
            cancellableManager
        )
    }
}
