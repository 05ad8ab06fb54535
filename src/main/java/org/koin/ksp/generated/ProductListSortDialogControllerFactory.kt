/*
 * Builds a ProductListSortDialogViewModelController from a ProductListSortDialogNavigationData
 * supplied by the caller and an AnalyticsUseCase resolved from the Koin scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.products.viewmodels.dialogs.sort.ProductListSortDialogNavigationData
import com.pelranex.common.products.viewmodels.dialogs.sort.ProductListSortDialogViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

public object ProductListSortDialogControllerFactory : Function2<Scope, ParametersHolder, ProductListSortDialogViewModelController> {
  override fun invoke(p1: Scope, p2: ParametersHolder): ProductListSortDialogViewModelController {
    with(p1) {
        // The navigation data must be passed when resolving, for example with parametersOf(data).
        // If no parameter of that type is present, a DefinitionParameterException naming the
        // type's full name is thrown before analytics is looked up.
        return ProductListSortDialogViewModelController(navigationData = p2.getOrNull<ProductListSortDialogNavigationData>() ?: throw DefinitionParameterException("No value found for type '${ProductListSortDialogNavigationData::class.getFullName()}'"),analyticsUseCase = get<AnalyticsUseCase>())
    }
  }
}
