/*
 * Creates a HomeCarouselViewModelImpl by pulling a navigation-delegate provider, a carousel data
 * publisher, translations and a cancellable manager out of the Koin scope.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.datasources.DataState
import com.pelranex.common.home.usecase.HomeCarouselViewData
import com.pelranex.common.home.HomeNavigationDelegate
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.pelranex.common.home.viewmodel.HomeCarouselViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.reactivestreams.Publisher

public object HomeCarouselViewModelFactory : Function2<Scope, ParametersHolder, HomeCarouselViewModelImpl> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): HomeCarouselViewModelImpl =
      HomeCarouselViewModelImpl(
    scope.get<() -> HomeNavigationDelegate?>(null, null),
    scope.get<Publisher<DataState<HomeCarouselViewData, Throwable>>>(null, null),
    scope.get<I18N>(null, null),
    scope.get<CancellableManager>(null, null),
  )
}
