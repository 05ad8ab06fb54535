/*
 * Constructs ProfileUpdateViewModelController from eight scope lookups. Seven are unqualified; the
 * dispatch queue is chosen by a string qualifier, so the controller gets the queue registered for
 * the UI and not some other queue of the same type.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.appupdate.ApplicationVersionUseCase
import com.pelranex.common.authentication.OvertureAuthenticationRepository
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.more.usecase.ProfileUpdateUseCase
import com.pelranex.common.more.viewmodel.ProfileUpdateViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Stateless like its siblings; each resolution through it calls the constructor anew.
 */
public object ProfileUpdateViewModelFactory :
    Function2<Scope, ParametersHolder, ProfileUpdateViewModelController> {
  /**
   * StringQualifier matches by exact value, so the text DISPATCH_QUEUE_UI must equal the name used
   * where the queue was registered. A mismatch, or a queue registered only without a qualifier,
   * makes this lookup fail at runtime, not at compile time.
   */
  override fun invoke(scope: Scope, params: ParametersHolder): ProfileUpdateViewModelController =
      ProfileUpdateViewModelController(
          scope.get<I18N>(qualifier = null, parameters = null),
          scope.get<ProfileUpdateUseCase>(qualifier = null, parameters = null),
          scope.get<OvertureAuthenticationRepository>(qualifier = null, parameters = null),
          scope.get<TrikotDispatchQueue>(qualifier = StringQualifier("DISPATCH_QUEUE_UI"),
              parameters = null),
          scope.get<TopBarUseCase>(qualifier = null, parameters = null),
          scope.get<AnalyticsUseCase>(qualifier = null, parameters = null),
          scope.get<ApplicationVersionUseCase>(qualifier = null, parameters = null),
          scope.get<CoroutineFactory>(qualifier = null, parameters = null)
  )
}
