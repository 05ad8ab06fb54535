/*
 * Creates a ProductSubCategoriesViewModelController from navigation data and an AnalyticsUseCase,
 * both requested from the Koin scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.productcategories.viewmodel.ProductSubCategoriesViewModelController
import com.pelranex.common.productcategories.viewmodel.ProductSubCategoryNavigationData
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ProductSubCategoriesViewModelControllerFactory : Function2<Scope, ParametersHolder, ProductSubCategoriesViewModelController> {
    /**
     * Unlike the product list controllers, ProductSubCategoryNavigationData is requested with
     * scope.get rather than taken from the parameters holder directly.
     */
    public override fun invoke(scope: Scope, params: ParametersHolder): ProductSubCategoriesViewModelController = ProductSubCategoriesViewModelController(
        scope.get<ProductSubCategoryNavigationData>(),
        scope.get<AnalyticsUseCase>(),
    )
}
