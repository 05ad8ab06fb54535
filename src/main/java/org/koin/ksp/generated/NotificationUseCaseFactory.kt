/*
 * Builds a NotificationUseCaseImpl for Koin from the notification repository and coroutine factory
 * it resolves in the scope it is given.
 */
package org.koin.ksp.generated

import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.notifications.NotificationRepository
import com.pelranex.common.notifications.usecase.NotificationUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object NotificationUseCaseFactory : Function2<Scope, ParametersHolder, NotificationUseCaseImpl> {
  /**
   * Named arguments are still evaluated in the order written, so the repository is resolved before
   * the coroutine factory; if either lookup throws, no use case is created.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): NotificationUseCaseImpl =
      NotificationUseCaseImpl(
          notificationRepository = scope.get<NotificationRepository>(qualifier = null, parameters =
              null),
          coroutineFactory = scope.get<CoroutineFactory>(qualifier = null, parameters = null)
  )
}
