/*
 * Builds a ProductListSortDialogViewModelImpl for Koin from five unqualified scope lookups, with
 * ProductListSortDialogNavigationData as its first dependency.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.pelranex.common.products.viewmodels.dialogs.sort.ProductListSortDialogNavigationData
import com.pelranex.common.products.viewmodels.dialogs.sort.ProductListSortDialogViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ProductListSortDialogViewModelFactory : Function2<Scope, ParametersHolder,
    ProductListSortDialogViewModelImpl> {
  override fun invoke(p1: Scope, p2: ParametersHolder): ProductListSortDialogViewModelImpl {
    // Arguments resolve top to bottom from p1. The untyped second get takes its type from the
    // constructor's second parameter, and a missing definition at any position makes Koin throw.
    return ProductListSortDialogViewModelImpl(
      p1.get<ProductListSortDialogNavigationData>(qualifier=null,
          parameters=null),
      p1.get(qualifier=null, parameters=null),
      p1.get<TimerFactory>(qualifier=null, parameters=null),
      p1.get<I18N>(qualifier=null, parameters=null),
      p1.get<CancellableManager>(qualifier=null, parameters=null)
    )
  }
}
