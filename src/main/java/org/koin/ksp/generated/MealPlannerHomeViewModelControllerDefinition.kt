/*
 * Builds a MealPlannerHomeViewModelController by resolving all five constructor arguments from the
 * scope by type; parameters passed when it is requested are not used.
 */
package org.koin.ksp.generated

import com.pelranex.common.viewmodels.mealPlanner.home.MealPlannerHomeViewModelController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MealPlannerHomeViewModelControllerDefinition : Function2<Scope, ParametersHolder, MealPlannerHomeViewModelController> {
	override fun invoke(scope: Scope, it: ParametersHolder) = 
		MealPlannerHomeViewModelController(
			scope.get(),
			scope.get(),
			scope.get(),
			scope.get(),
			scope.get()
		)
}
