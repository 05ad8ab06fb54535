/*
 * Provides a module-internal factory for the weekly menu selector view model: four services are
 * resolved from the scope, and two caller parameters, NavigationManager and then RecipePage,
 * complete the constructor call.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.formatter.Formatter
import com.pelranex.foodjourney.common.usecase.FlyersUseCase
import com.pelranex.foodjourney.common.usecase.PreferenceUseCase
import com.pelranex.foodjourney.common.viewmodels.RecipePage
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import com.pelranex.foodjourney.common.viewmodels.recipelist.WeeklyMenuSelectorViewModelImpl

import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

/**
 * Internal visibility keeps this factory usable only inside its own module, unlike the public
 * factories beside it.
 */
internal object WeeklyMenuSelectorViewModelFactory : Function2<Scope, ParametersHolder, WeeklyMenuSelectorViewModelImpl> {
  public override fun invoke(scope: Scope, params: ParametersHolder): WeeklyMenuSelectorViewModelImpl {
    val n: I18N = scope.get(I18N::class, null, null)
    val fuc: FlyersUseCase = scope.get(FlyersUseCase::class, null, null)
    val puc: PreferenceUseCase = scope.get(PreferenceUseCase::class, null, null)
    val formatter: Formatter = scope.get(Formatter::class, null, null)
    // NavigationManager is checked first, so when both parameters are absent the error names
    // NavigationManager; if only RecipePage is missing, the error names RecipePage.
    return WeeklyMenuSelectorViewModelImpl(n, fuc, puc, formatter, params.getOrNull<NavigationManager>()?: throw DefinitionParameterException("No value found for type '${NavigationManager::class.getFullName()}'"), params.getOrNull<RecipePage>()?: throw DefinitionParameterException("No value found for type '${RecipePage::class.getFullName()}'"))
  }
}
