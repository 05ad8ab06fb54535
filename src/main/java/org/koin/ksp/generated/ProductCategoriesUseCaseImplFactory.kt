/*
 * Builds a ProductCategoriesUseCaseImpl around the ProductCategoryRepository found in the Koin
 * scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.productcategories.usecase.ProductCategoriesUseCaseImpl
import com.pelranex.common.products.repository.ProductCategoryRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ProductCategoriesUseCaseImplFactory : Function2<Scope, ParametersHolder, ProductCategoriesUseCaseImpl> {
    /**
     * Call-time parameters are ignored; the result depends only on the repository binding.
     */
    public override fun invoke(scope: Scope, params: ParametersHolder): ProductCategoriesUseCaseImpl = ProductCategoriesUseCaseImpl(
        scope.get<ProductCategoryRepository>(),
    )
}
