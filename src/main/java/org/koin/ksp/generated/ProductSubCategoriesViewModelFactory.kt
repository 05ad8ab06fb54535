/*
 * Builds a ProductSubCategoriesViewModelImpl for Koin from nine unqualified scope lookups, led by
 * ProductSubCategoryNavigationData and passed positionally to the constructor.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.productcategories.usecase.ProductCategoriesUseCase
import com.pelranex.common.productcategories.viewmodel.ProductSubCategoriesViewModelImpl
import com.pelranex.common.productcategories.viewmodel.ProductSubCategoryNavigationData
import com.pelranex.common.products.usecases.SearchTermSuggestionUseCase
import com.pelranex.common.usecase.locale.LocaleUseCase
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ProductSubCategoriesViewModelFactory :
    Function2<Scope, ParametersHolder, ProductSubCategoriesViewModelImpl> {
  /**
   * The ParametersHolder p2 goes unused. All values come from p1 with qualifier and parameters
   * both null, so each type needs an unqualified definition in scope.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): ProductSubCategoriesViewModelImpl {
    // The untyped second get is resolved from the constructor's second parameter type. The
    // positional order must match the constructor exactly, because neighbouring parameters of
    // compatible types would not be flagged if swapped.
    return ProductSubCategoriesViewModelImpl(
      p1.get<ProductSubCategoryNavigationData>(qualifier=null,
          parameters=null),
      p1.get(qualifier=null, parameters=null),
      p1.get<ProductCategoriesUseCase>(qualifier=null,
          parameters=null),
      p1.get<SearchTermSuggestionUseCase>(qualifier=null,
          parameters=null),
      p1.get<LocaleUseCase>(qualifier=null, parameters=null),
      p1.get<CancellableManager>(qualifier=null, parameters=null),
      p1.get<I18N>(qualifier=null, parameters=null),
      p1.get<Banner>(qualifier=null, parameters=null),
      p1.get<TopBarUseCase>(qualifier=null, parameters=null)
    )
  }
}
