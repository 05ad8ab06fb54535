/*
 * Builds a MealPlannerPantryItemsUseCaseImpl from a MyMealsForPeriodUseCaseBridge and a
 * RecipeDetailsUseCaseBridge, both looked up in the Koin scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.bridge.MyMealsForPeriodUseCaseBridge
import com.pelranex.common.bridge.RecipeDetailsUseCaseBridge
import com.pelranex.common.mealplanner.usecase.MealPlannerPantryItemsUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object MealPlannerPantryItemsUseCaseImplFactory : Function2<Scope, ParametersHolder, MealPlannerPantryItemsUseCaseImpl> {
	/**
	 * No injection parameters are consulted, so each instance is built from the scope's contents
	 * alone.
	 */
	override fun invoke(
		__scope: Scope,
		__params: ParametersHolder,
	): MealPlannerPantryItemsUseCaseImpl =MealPlannerPantryItemsUseCaseImpl(
			__scope.get<MyMealsForPeriodUseCaseBridge>(),
			__scope.get<RecipeDetailsUseCaseBridge>(),
		)
}
