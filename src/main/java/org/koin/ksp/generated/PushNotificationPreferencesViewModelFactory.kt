/*
 * Holds two Koin definition objects. One builds the preferences view-model controller from
 * analytics alone. The other builds the preferences view-model implementation from a
 * navigation-delegate provider, a cancellable manager, I18N, the notification use case, analytics
 * and the top-bar use case.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.dralanor.trikot.streams.cancellable.CancellableManager
import com.pelranex.common.notifications.usecase.NotificationUseCase
import com.pelranex.common.notifications.viewmodel.PushNotificationPreferencesNavigationDelegate
import com.pelranex.common.notifications.viewmodel.PushNotificationPreferencesViewModelController
import com.pelranex.common.notifications.viewmodel.PushNotificationPreferencesViewModelImpl
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolves only AnalyticsUseCase, so this controller can be created in any scope where analytics
 * is defined.
 */
public object PushNotificationPreferencesViewModelFactory :
    Function2<Scope, ParametersHolder, PushNotificationPreferencesViewModelController> {
  /**
   * The named analytics argument makes this call independent of where that parameter sits in the
   * constructor.
   */
  override fun invoke(scope: Scope, params: ParametersHolder):
      PushNotificationPreferencesViewModelController = PushNotificationPreferencesViewModelController(
          analyticsUseCase = scope.get<AnalyticsUseCase>(qualifier = null, parameters = null)
  )
}

/**
 * Declared with an explicit public override and short positional lookups; null, null here is the
 * same empty qualifier and parameters passed elsewhere.
 */
public object PushNotificationPreferencesViewModelImplFactory : Function2<Scope,
    ParametersHolder, PushNotificationPreferencesViewModelImpl> {
  /**
   * The first lookup asks for a function returning the navigation delegate, not the delegate
   * itself. Koin keys it by class, and for a function type the class is the zero-argument function
   * class whatever its return type, so it shares that key with any other unqualified zero-argument
   * function in the scope.
   */
  public override fun invoke(scope: Scope, parameters: ParametersHolder):
      PushNotificationPreferencesViewModelImpl = PushNotificationPreferencesViewModelImpl(
    scope.get<() -> PushNotificationPreferencesNavigationDelegate>(null, null),
    scope.get<CancellableManager>(null, null),
    scope.get<I18N>(null, null),
    scope.get<NotificationUseCase>(null, null),
    scope.get<AnalyticsUseCase>(null, null),
    scope.get<TopBarUseCase>(null, null),
  )
}
