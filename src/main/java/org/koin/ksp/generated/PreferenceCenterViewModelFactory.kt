/*
 * Provides PreferenceCenterViewModelController to Koin. It resolves text lookup, the
 * preference-center use case, top-bar and analytics use cases, the application version use case
 * and a coroutine factory from the scope.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.appupdate.ApplicationVersionUseCase
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.more.usecase.PreferenceCenterUseCase
import com.pelranex.common.more.viewmodel.PreferenceCenterViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Its signature takes a Scope and a ParametersHolder and returns the controller, the same shape as
 * a Koin definition, so the object can be given where such a definition is expected.
 */
public object PreferenceCenterViewModelFactory :
    Function2<Scope, ParametersHolder, PreferenceCenterViewModelController> {
  /**
   * Every lookup here passes no qualifier, so each one matches only the unqualified definition of
   * its type.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): PreferenceCenterViewModelController =
      PreferenceCenterViewModelController(
          scope.get<I18N>(qualifier = null, parameters = null),
          scope.get<PreferenceCenterUseCase>(qualifier = null, parameters = null),
          scope.get<TopBarUseCase>(qualifier = null, parameters = null),
          scope.get<AnalyticsUseCase>(qualifier = null, parameters = null),
          scope.get<ApplicationVersionUseCase>(qualifier = null, parameters = null),
          scope.get<CoroutineFactory>(qualifier = null, parameters = null)
  )
}
