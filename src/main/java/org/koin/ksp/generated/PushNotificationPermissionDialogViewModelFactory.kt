/*
 * Builds PushNotificationPermissionDialogViewModelController from I18N, the UI-qualified dispatch
 * queue, a toast handler, the permission service and analytics. All five are resolved from the
 * scope in argument order.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.notifications.viewmodel.permissiondialog.PushNotificationPermissionDialogViewModelController
import com.pelranex.common.service.PermissionService
import com.pelranex.common.toast.ToastHandler
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Returns the controller type itself, so anything resolving it gets this concrete class.
 */
public object PushNotificationPermissionDialogViewModelFactory :
    Function2<Scope, ParametersHolder, PushNotificationPermissionDialogViewModelController> {
  /**
   * Only the dispatch queue carries a qualifier; it uses the same DISPATCH_QUEUE_UI name as the
   * profile-update factory, so both resolve the queue registered under that name.
   */
  override fun invoke(scope: Scope, params: ParametersHolder):
      PushNotificationPermissionDialogViewModelController =
      PushNotificationPermissionDialogViewModelController(
          scope.get<I18N>(qualifier = null, parameters = null),
          scope.get<TrikotDispatchQueue>(qualifier = StringQualifier("DISPATCH_QUEUE_UI"),
              parameters = null),
          scope.get<ToastHandler>(qualifier = null, parameters = null),
          scope.get<PermissionService>(qualifier = null, parameters = null),
          scope.get<AnalyticsUseCase>(qualifier = null, parameters = null)
  )
}
