/*
 * Creates a TadaOnboardingViewModelImpl for Koin: I18N and HostDataSource are taken from the
 * scope, while an action callback and a NavigationManager must arrive as call parameters.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.configuration.HostDataSource
import com.pelranex.foodjourney.common.viewmodels.TadaOnboardingViewModelImpl
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

public object AppModuleTadaOnboardingViewModelImplDefinition : Function2<Scope, ParametersHolder, TadaOnboardingViewModelImpl> {
  /**
   * Parameters are matched by type rather than position; if either is absent, getOrNull yields
   * null and a DefinitionParameterException is thrown, so the view model is never built without
   * both.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder) = TadaOnboardingViewModelImpl(
    scope.get<I18N>(),
    scope.get<HostDataSource>(),
    params.getOrNull<(com.pelranex.foodjourney.common.viewmodels.TadaOnboardingActionType) -> Unit>()
      ?: throw DefinitionParameterException("No value found for type '${Function1::class.getFullName()}'"),
    params.getOrNull<com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager>()
      ?: throw DefinitionParameterException("No value found for type '${NavigationManager::class.getFullName()}'"),
  )
}
