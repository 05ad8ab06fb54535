/*
 * Creates a ProductListFilterDialogViewModelController, taking its navigation data from the
 * call-time parameters and its analytics use case from the Koin scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.products.viewmodels.dialogs.filter.ProductListFilterDialogNavigationData
import com.pelranex.common.products.viewmodels.dialogs.filter.ProductListFilterDialogViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ProductListFilterDialogViewModelControllerFactory : Function2<Scope, ParametersHolder, ProductListFilterDialogViewModelController> {
    /**
     * params.get matches by type, so the caller must pass a ProductListFilterDialogNavigationData
     * when it requests the controller, or this lookup fails.
     */
    public override fun invoke(scope: Scope, params: ParametersHolder): ProductListFilterDialogViewModelController = ProductListFilterDialogViewModelController(
        params.get<ProductListFilterDialogNavigationData>(),
        scope.get<AnalyticsUseCase>(),
    )
}
