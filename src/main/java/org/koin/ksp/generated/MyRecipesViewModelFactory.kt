/*
 * Supplies a Koin definition for the my-recipes view model. invoke pulls seven collaborators from
 * the scope, then takes the NavigationManager from the caller's parameters and passes all eight
 * values to the constructor. The scope lookups run first, so a missing definition fails before the
 * parameter is checked.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.configuration.HostCallback
import com.pelranex.foodjourney.common.configuration.HostDataSource
import com.pelranex.foodjourney.common.formatter.Formatter
import com.pelranex.foodjourney.common.usecase.FavoriteReminderUseCase
import com.pelranex.foodjourney.common.usecase.FlyersUseCase
import com.pelranex.foodjourney.common.usecase.RecipeListUseCase
import com.pelranex.foodjourney.common.viewmodels.myrecipes.MyRecipesViewModelImpl
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager

import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

public object MyRecipesViewModelFactory : Function2<Scope, ParametersHolder, MyRecipesViewModelImpl> {
  public override fun invoke(scope: Scope, params: ParametersHolder): MyRecipesViewModelImpl {
    // Each lookup asks for the unqualified definition and forwards no parameters, so the
    // dependencies are built without the caller's values.
    val n: I18N = scope.get(I18N::class, null, null)
    val formatter: Formatter = scope.get(Formatter::class, null, null)
    val fuc: FlyersUseCase = scope.get(FlyersUseCase::class, null, null)
    val rluc: RecipeListUseCase = scope.get(RecipeListUseCase::class, null, null)
    val fruc: FavoriteReminderUseCase = scope.get(FavoriteReminderUseCase::class, null, null)
    val callback: HostCallback = scope.get(HostCallback::class, null, null)
    val source: HostDataSource = scope.get(HostDataSource::class, null, null)
    // A missing NavigationManager throws DefinitionParameterException naming its full class name,
    // rather than passing null on.
    return MyRecipesViewModelImpl(n, formatter, fuc, rluc, fruc, callback, source, params.getOrNull<NavigationManager>()?: throw DefinitionParameterException("No value found for type '${NavigationManager::class.getFullName()}'"))
  }
}
