/*
 * Builds a MealPlannerHomeUseCaseImpl from three bridge objects and a RecipeRepository, all
 * resolved by type from the Koin scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.bridge.FavouriteRecipesUseCaseBridge
import com.pelranex.common.bridge.MealPlannerPeriodUseCaseBridge
import com.pelranex.common.bridge.ShoppingListAvailableRecipeListsUseCaseBridge
import com.pelranex.common.mealplanner.usecase.MealPlannerHomeUseCaseImpl
import com.pelranex.common.recipes.RecipeRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object MealPlannerHomeUseCaseImplFactory : Function2<Scope, ParametersHolder, MealPlannerHomeUseCaseImpl> {
	/**
	 * Arguments are positional, so the sequence must stay period bridge, shopping-list bridge,
	 * favourites bridge, repository, to match the constructor; the parameters holder is not read.
	 */
	override fun invoke(
		__scope: Scope,
		__params: ParametersHolder,
	): MealPlannerHomeUseCaseImpl =MealPlannerHomeUseCaseImpl(
			__scope.get<MealPlannerPeriodUseCaseBridge>(),
			__scope.get<ShoppingListAvailableRecipeListsUseCaseBridge>(),
			__scope.get<FavouriteRecipesUseCaseBridge>(),
			__scope.get<RecipeRepository>(),
		)
}
