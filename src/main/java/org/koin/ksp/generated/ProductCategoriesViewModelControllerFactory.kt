/*
 * Creates a ProductCategoriesViewModelController whose only dependency, the AnalyticsUseCase, is
 * resolved from the Koin scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.productcategories.viewmodel.ProductCategoriesViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ProductCategoriesViewModelControllerFactory : Function2<Scope, ParametersHolder, ProductCategoriesViewModelController> {
    /**
     * The parameters holder is ignored, so each call depends only on what the scope provides.
     */
    public override fun invoke(scope: Scope, params: ParametersHolder): ProductCategoriesViewModelController = ProductCategoriesViewModelController(
        scope.get<AnalyticsUseCase>(),
    )
}
