package org.koin.ksp.generated

import com.pelranex.common.recipes.RecipeRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Receives all four recipe data sources as shared singles, so every recipe query uses the same
 * instances.
 */
internal object RecipeRepositoryDefinition : Function2<Scope, ParametersHolder, RecipeRepositoryImpl> {
	/**
	 * Nine dependencies resolve by type at first request; any missing binding throws then.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): RecipeRepositoryImpl = RecipeRepositoryImpl(
		recipeDetailsDataSource = scope.get(),
		recipeWeeklyMenuDataSource = scope.get(),
		recipesOfTheWeekDataSource = scope.get(),
		recipesForMealPlannerDataSource = scope.get(),
		dateUtilBridge = scope.get(),
		timezoneProviderBridge = scope.get(),
		dateFormatter = scope.get(),
		profileRepository = scope.get(),
		configurationRepository = scope.get()
	)
}
