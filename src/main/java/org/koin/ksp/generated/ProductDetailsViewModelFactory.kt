/*
 * Builds the product details view model by resolving three dependencies from the scope and taking
 * the ProductNavigationData that the caller must pass in its parameters.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.usecase.FlyersUseCase
import com.pelranex.foodjourney.common.usecase.ProductUseCase
import com.pelranex.foodjourney.common.viewmodels.product.ProductDetailsViewModelImpl
import com.pelranex.foodjourney.common.viewmodels.product.ProductNavigationData

import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

public object ProductDetailsViewModelFactory : Function2<Scope, ParametersHolder, ProductDetailsViewModelImpl> {
  public override fun invoke(scope: Scope, params: ParametersHolder): ProductDetailsViewModelImpl {
    val n: I18N = scope.get(I18N::class, null, null)
    val puc: ProductUseCase = scope.get(ProductUseCase::class, null, null)
    val fuc: FlyersUseCase = scope.get(FlyersUseCase::class, null, null)
    // Parameters are matched by type, not by position; if no ProductNavigationData is present,
    // DefinitionParameterException is thrown after the three scope lookups have already run.
    return ProductDetailsViewModelImpl(n, puc, fuc, params.getOrNull<ProductNavigationData>()?: throw DefinitionParameterException("No value found for type '${ProductNavigationData::class.getFullName()}'"))
  }
}
