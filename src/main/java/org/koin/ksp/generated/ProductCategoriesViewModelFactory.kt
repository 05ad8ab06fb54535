/*
 * Builds a ProductCategoriesViewModelImpl for Koin by resolving each of its eight constructor
 * arguments from the supplied scope, in declaration order.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.productcategories.usecase.ProductCategoriesUseCase
import com.pelranex.common.productcategories.viewmodel.ProductCategoriesViewModelImpl
import com.pelranex.common.products.usecases.SearchTermSuggestionUseCase
import com.pelranex.common.usecase.locale.LocaleUseCase
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ProductCategoriesViewModelFactory : Function2<Scope, ParametersHolder, ProductCategoriesViewModelImpl> {
  /**
   * p2 is not consulted. Every argument comes from p1 with no qualifier and no parameters.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): ProductCategoriesViewModelImpl {
    // The first get has no type argument, so Koin looks up whatever type the constructor's first
    // parameter declares. Changing that parameter's type changes which definition is fetched.
    return ProductCategoriesViewModelImpl(
      p1.get(qualifier=null, parameters=null),
      p1.get<ProductCategoriesUseCase>(qualifier=null, parameters=null),
      p1.get<SearchTermSuggestionUseCase>(qualifier=null, parameters=null),
      p1.get<LocaleUseCase>(qualifier=null, parameters=null),
      p1.get<CancellableManager>(qualifier=null, parameters=null),
      p1.get<I18N>(qualifier=null, parameters=null),
      p1.get<Banner>(qualifier=null, parameters=null),
      p1.get<TopBarUseCase>(qualifier=null, parameters=null)
    )
  }
}
