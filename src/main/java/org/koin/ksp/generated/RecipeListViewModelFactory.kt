/*
 * Builds the recipe list view model from six scope-resolved dependencies plus a NavigationManager
 * the caller must supply as a parameter. The object holds no state, so every invoke resolves its
 * dependencies again and constructs a new view model.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.configuration.HostDataSource
import com.pelranex.foodjourney.common.formatter.Formatter
import com.pelranex.foodjourney.common.usecase.FlyersUseCase
import com.pelranex.foodjourney.common.usecase.PreferenceUseCase
import com.pelranex.foodjourney.common.usecase.RecipeListUseCase
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import com.pelranex.foodjourney.common.viewmodels.recipelist.RecipeListViewModelImpl

import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

public object RecipeListViewModelFactory : Function2<Scope, ParametersHolder, RecipeListViewModelImpl> {
  public override fun invoke(scope: Scope, params: ParametersHolder): RecipeListViewModelImpl {
    // The constructor takes the use cases first and HostDataSource sixth, so the locals are passed
    // on in the order they are declared here.
    val rluc: RecipeListUseCase = scope.get(RecipeListUseCase::class, null, null)
    val puc: PreferenceUseCase = scope.get(PreferenceUseCase::class, null, null)
    val fuc: FlyersUseCase = scope.get(FlyersUseCase::class, null, null)
    val formatter: Formatter = scope.get(Formatter::class, null, null)
    val n: I18N = scope.get(I18N::class, null, null)
    val source: HostDataSource = scope.get(HostDataSource::class, null, null)
    // Without a NavigationManager among the params, DefinitionParameterException is thrown with
    // that type's full name.
    return RecipeListViewModelImpl(rluc, puc, fuc, formatter, n, source, params.getOrNull<NavigationManager>()?: throw DefinitionParameterException("No value found for type '${NavigationManager::class.getFullName()}'"))
  }
}
