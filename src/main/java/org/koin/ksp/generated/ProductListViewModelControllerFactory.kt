/*
 * Creates a ProductListViewModelController from call-time navigation data and the scope's
 * AnalyticsUseCase.
 */
package org.koin.ksp.generated

import com.pelranex.common.products.viewmodels.ProductListNavigationData
import com.pelranex.common.products.viewmodels.ProductListViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ProductListViewModelControllerFactory : Function2<Scope, ParametersHolder, ProductListViewModelController> {
    /**
     * The ProductListNavigationData has to be supplied as a parameter when the controller is
     * requested, because it is matched by type in the parameters holder.
     */
    public override fun invoke(scope: Scope, params: ParametersHolder): ProductListViewModelController = ProductListViewModelController(
        params.get<ProductListNavigationData>(),
        scope.get<AnalyticsUseCase>(),
    )
}
