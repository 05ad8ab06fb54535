/*
 * Builds NotificationPushTokenRepositoryImpl for Koin by resolving the logged-in Overture API,
 * platform, banner, authentication repository and coroutine factory from the scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.authentication.OvertureAuthenticationRepository
import com.pelranex.common.bootstrap.Banner
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.http.overture.OvertureLoggedInApi
import com.pelranex.common.model.Platform
import com.pelranex.common.notifications.NotificationPushTokenRepositoryImpl

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object NotificationPushTokenRepositoryImplDefinition : Function2<Scope, ParametersHolder,
    NotificationPushTokenRepositoryImpl> {
  /**
   * The five lookups run left to right in constructor order; OvertureAuthenticationRepository is
   * requested by that type, so whatever binding serves it is used, and any missing definition
   * makes scope.get throw.
   */
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NotificationPushTokenRepositoryImpl =
      NotificationPushTokenRepositoryImpl(
    scope.get<OvertureLoggedInApi>(),
    scope.get<Platform>(),
    scope.get<Banner>(),
    scope.get<OvertureAuthenticationRepository>(),
    scope.get<CoroutineFactory>(),
  )
}
