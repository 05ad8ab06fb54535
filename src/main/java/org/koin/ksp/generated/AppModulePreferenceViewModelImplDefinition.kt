/*
 * Builds a PreferenceViewModelImpl for Koin by mixing scope-resolved services with values the
 * caller must pass as parameters. I18N and the preference and flyers use cases come from the
 * scope, while a callback taking RecipePreferences, a PreferenceViewType and a NavigationManager
 * come from the ParametersHolder.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.usecase.FlyersUseCase
import com.pelranex.foodjourney.common.usecase.PreferenceUseCase
import com.pelranex.foodjourney.common.viewmodels.PreferenceViewModelImpl
import com.pelranex.foodjourney.common.viewmodels.PreferenceViewType
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

public object AppModulePreferenceViewModelImplDefinition : Function2<Scope, ParametersHolder, PreferenceViewModelImpl> {
  /**
   * Each caller-supplied value is looked up by type, and a null result throws
   * DefinitionParameterException naming the missing type; for the callback the message names only
   * Function1, not its RecipePreferences argument, so the error text alone does not say which
   * function was expected.
   */
  override operator fun invoke(scope: Scope, params: ParametersHolder) = PreferenceViewModelImpl(
    scope.get<I18N>(),
    scope.get<PreferenceUseCase>(),
    scope.get<FlyersUseCase>(),
    params.getOrNull<(com.pelranex.foodjourney.common.models.RecipePreferences) -> Unit>()
      ?: throw DefinitionParameterException("No value found for type '${Function1::class.getFullName()}'"),
    params.getOrNull<com.pelranex.foodjourney.common.viewmodels.PreferenceViewType>()
      ?: throw DefinitionParameterException("No value found for type '${PreferenceViewType::class.getFullName()}'"),
    params.getOrNull<com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager>()
      ?: throw DefinitionParameterException("No value found for type '${NavigationManager::class.getFullName()}'"),
  )
}
