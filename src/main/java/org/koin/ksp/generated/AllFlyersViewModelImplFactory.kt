/*
 * Supplies Koin with AllFlyersViewModelImpl instances by resolving six dependencies from the
 * scope, in constructor order, and handing them to the constructor; the parametersHolder argument
 * is never read.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.pelranex.common.flyer.usecase.FlyerUseCase
import com.pelranex.common.flyer.viewmodel.all.AllFlyersViewModelImpl
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object AllFlyersViewModelImplFactory : Function2<Scope, ParametersHolder,
    AllFlyersViewModelImpl> {
  /**
   * Function0 is looked up by its raw class, so its type arguments play no part in choosing the
   * binding; a lookup with no definition throws before the constructor runs.
   */
  override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder):
      AllFlyersViewModelImpl = AllFlyersViewModelImpl(
    scope.get(FlyerUseCase::class, null, null),
    scope.get(TopBarUseCase::class, null, null),
    scope.get(AnalyticsUseCase::class, null, null),
    scope.get(I18N::class, null, null),
    scope.get(Function0::class, null, null),
    scope.get(CancellableManager::class, null, null)
  )
}
