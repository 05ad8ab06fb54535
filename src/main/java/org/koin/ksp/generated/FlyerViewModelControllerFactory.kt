/*
 * Creates a FlyerViewModelController from three scope lookups: the analytics and
 * notification-permission use cases unqualified, and a TrikotDispatchQueue chosen by name.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.pelranex.common.flyer.viewmodel.FlyerViewModelController
import com.pelranex.common.notifications.usecase.NotificationPermissionDialogUseCase
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object FlyerViewModelControllerFactory : Function2<Scope, ParametersHolder,
    FlyerViewModelController> {
  /**
   * The StringQualifier must equal the name the queue was registered under; without it Koin would
   * look for an unqualified TrikotDispatchQueue definition instead.
   */
  override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder):
      FlyerViewModelController = FlyerViewModelController(
    scope.get(AnalyticsUseCase::class, null, null),
    scope.get(NotificationPermissionDialogUseCase::class, null, null),
    scope.get(TrikotDispatchQueue::class, StringQualifier("DISPATCH_QUEUE_UI"), null)
  )
}
