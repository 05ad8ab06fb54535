/*
 * Builds FlyerViewModelImpl by pulling eleven collaborators out of the Koin scope and passing them
 * positionally to its constructor. Every lookup is unqualified and gets no parameters, so each
 * type needs a default definition reachable from this scope.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.foundation.timers.TimerFactory
import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.bridge.NoStoreSelectedDialogUseCaseBridge
import com.pelranex.common.flyer.usecase.FlyerUseCase
import com.pelranex.common.flyer.viewmodel.FlyerViewModelImpl
import com.pelranex.common.formatter.CurrencyFormatter
import com.pelranex.common.toast.ToastHandler
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Public, unlike the internal factories here, so it can be referenced outside this module.
 */
public object FlyerViewModelImplFactory : Function2<Scope, ParametersHolder, FlyerViewModelImpl> {
  /**
   * Arguments are evaluated left to right, so the first failing lookup stops resolution and no
   * FlyerViewModelImpl is built; the Function0 lookup matches on the raw class only.
   */
  override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder):
      FlyerViewModelImpl = FlyerViewModelImpl(
    scope.get(I18N::class, null, null),
    scope.get(TopBarUseCase::class, null, null),
    scope.get(FlyerUseCase::class, null, null),
    scope.get(Function0::class, null, null),
    scope.get(ToastHandler::class, null, null),
    scope.get(CancellableManager::class, null, null),
    scope.get(AnalyticsUseCase::class, null, null),
    scope.get(CurrencyFormatter::class, null, null),
    scope.get(TimerFactory::class, null, null),
    scope.get(NoStoreSelectedDialogUseCaseBridge::class, null, null),
    scope.get(Banner::class, null, null)
  )
}
