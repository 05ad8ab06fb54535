/*
 * Builds a MealPlannerPantryItemsViewModelController from services resolved in the scope plus a
 * navigation value that the caller must supply as an injection parameter. Arguments are passed by
 * name, so their order here does not have to follow the constructor.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.mealplanner.pantryitems.viewmodel.MealPlannerPantryItemsNavigationData
import com.pelranex.common.mealplanner.pantryitems.viewmodel.MealPlannerPantryItemsViewModelController
import com.pelranex.common.mealplanner.usecase.MealPlannerPantryItemsUseCase
import com.pelranex.common.usecase.analytics.AnalyticsUseCase
import com.pelranex.common.viewmodels.topbar.TopBarUseCase
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.ext.getFullName

public object MealPlannerPantryItemsViewModelControllerFactory : Function2<Scope, ParametersHolder, MealPlannerPantryItemsViewModelController> {
	/**
	 * The navigation data is taken from the parameters holder by type. If the caller passes none,
	 * a DefinitionParameterException naming the type's full class name is thrown and no controller
	 * is built. For example, injecting with no parameters fails here even when all four services
	 * are registered.
	 */
	override fun invoke(
		__scope: Scope,
		__params: ParametersHolder,
	): MealPlannerPantryItemsViewModelController =MealPlannerPantryItemsViewModelController(
			i18N = __scope.get<I18N>(),
			navigationData = __params.getOrNull<MealPlannerPantryItemsNavigationData>()
                            ?: throw DefinitionParameterException("No value found for type '${MealPlannerPantryItemsNavigationData::class.getFullName()}'"),
			mealPlannerPantryItemsUseCase = __scope.get<MealPlannerPantryItemsUseCase>(),
			topBarUseCase = __scope.get<TopBarUseCase>(),
			analyticsUseCase = __scope.get<AnalyticsUseCase>(),
		)
}
