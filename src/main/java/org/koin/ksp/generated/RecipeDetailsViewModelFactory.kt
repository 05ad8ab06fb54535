/*
 * Creates the recipe details view model from six services resolved in the scope plus four values
 * the caller must supply: RecipeListViewData, RecipePage, FlyerViewData and NavigationManager,
 * each read from the parameters by type. All ten values go to the constructor in a fixed order
 * that has to match its signature.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.foodjourney.common.configuration.HostCallback
import com.pelranex.foodjourney.common.configuration.HostDataSource
import com.pelranex.foodjourney.common.formatter.Formatter
import com.pelranex.foodjourney.common.usecase.FlyerViewData
import com.pelranex.foodjourney.common.usecase.ProductUseCase
import com.pelranex.foodjourney.common.usecase.RecipeListUseCase
import com.pelranex.foodjourney.common.viewmodels.RecipeListViewData
import com.pelranex.foodjourney.common.viewmodels.RecipePage
import com.pelranex.foodjourney.common.viewmodels.navigation.NavigationManager
import com.pelranex.foodjourney.common.viewmodels.recipedetails.RecipeDetailsViewModelImpl

import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

public object RecipeDetailsViewModelFactory : Function2<Scope, ParametersHolder, RecipeDetailsViewModelImpl> {
  public override fun invoke(scope: Scope, params: ParametersHolder): RecipeDetailsViewModelImpl {
    // Scope lookups pass a null qualifier and null parameters, so each dependency is the default
    // binding for its class and receives none of the caller's values.
    val n: I18N = scope.get(I18N::class, null, null)
    val formatter: Formatter = scope.get(Formatter::class, null, null)
    val rluc: RecipeListUseCase = scope.get(RecipeListUseCase::class, null, null)
    val source: HostDataSource = scope.get(HostDataSource::class, null, null)
    val callback: HostCallback = scope.get(HostCallback::class, null, null)
    val puc: ProductUseCase = scope.get(ProductUseCase::class, null, null)
    // The parameters are checked left to right, so when both RecipePage and NavigationManager are
    // missing, the exception names RecipePage; each message carries the full name of the first
    // absent type.
    return RecipeDetailsViewModelImpl(n, formatter, rluc, source, callback, puc, params.getOrNull<RecipeListViewData>()?: throw DefinitionParameterException("No value found for type '${RecipeListViewData::class.getFullName()}'"), params.getOrNull<RecipePage>()?: throw DefinitionParameterException("No value found for type '${RecipePage::class.getFullName()}'"), params.getOrNull<FlyerViewData>()?: throw DefinitionParameterException("No value found for type '${FlyerViewData::class.getFullName()}'"), params.getOrNull<NavigationManager>()?: throw DefinitionParameterException("No value found for type '${NavigationManager::class.getFullName()}'"))
  }
}
