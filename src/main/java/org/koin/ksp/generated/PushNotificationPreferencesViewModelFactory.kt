package org.koin.ksp.generated

import com.pelranex.common.notifications.viewmodel.PushNotificationPreferencesViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object PushNotificationPreferencesViewModelFactory :
    Function2<Scope, ParametersHolder, PushNotificationPreferencesViewModelController> {
  /**
   * A single-dependency factory. Only AnalyticsUseCase must be resolvable, and the params argument
   * goes unused.
   */
  override fun invoke(scope: Scope, params: ParametersHolder):
      PushNotificationPreferencesViewModelController = PushNotificationPreferencesViewModelController(
          analyticsUseCase = scope.get<AnalyticsUseCase>(qualifier = null, parameters = null)
  )
}
