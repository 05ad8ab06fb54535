/*
 * Builds a ProductListFilterDialogViewModelImpl for Koin from five scope lookups. The first is
 * ProductListFilterDialogNavigationData, so that data has to be resolvable in the scope that
 * creates this view model.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.pelranex.common.products.viewmodels.dialogs.filter.ProductListFilterDialogNavigationData
import com.pelranex.common.products.viewmodels.dialogs.filter.ProductListFilterDialogViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ProductListFilterDialogViewModelFactory :
    Function2<Scope, ParametersHolder, ProductListFilterDialogViewModelImpl> {
  override fun invoke(p1: Scope, p2: ParametersHolder): ProductListFilterDialogViewModelImpl {
    // The second argument's type is inferred from the constructor. Because p2 is ignored,
    // navigation data cannot be passed in as a parameter here.
    return ProductListFilterDialogViewModelImpl(
      p1.get<ProductListFilterDialogNavigationData>(qualifier=null,
          parameters=null),
      p1.get(qualifier=null, parameters=null),
      p1.get<TimerFactory>(qualifier=null, parameters=null),
      p1.get<I18N>(qualifier=null, parameters=null),
      p1.get<CancellableManager>(qualifier=null, parameters=null)
    )
  }
}
