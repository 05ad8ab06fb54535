/*
 * Builds a SettingsViewModelController from six dependencies, all resolved from the Koin scope: an
 * I18N instance, the settings content and update use cases, a dispatch queue, and the top bar and
 * analytics use cases.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.foundation.concurrent.dispatchQueue.TrikotDispatchQueue
import com.dralanor.trikot.kword.I18N
import com.pelranex.common.settings.usecase.SettingsContentUseCase
import com.pelranex.common.settings.usecase.SettingsUpdateUseCase
import com.pelranex.common.settings.viewmodel.SettingsViewModelController
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object SettingsViewModelControllerFactory : Function2<Scope, ParametersHolder, SettingsViewModelController> {
  override fun invoke(p1: Scope, p2: ParametersHolder): SettingsViewModelController {
    with(p1) {
        // The dispatch queue is the one registered under "DISPATCH_QUEUE_UI", so other queue
        // definitions won't match. Arguments are positional, so their order must follow the
        // constructor's.
        return SettingsViewModelController(get<I18N>(),get<SettingsContentUseCase>(),get<SettingsUpdateUseCase>(),get<TrikotDispatchQueue>(StringQualifier("DISPATCH_QUEUE_UI")),get<TopBarUseCase>(),get<AnalyticsUseCase>())
    }
  }
}
