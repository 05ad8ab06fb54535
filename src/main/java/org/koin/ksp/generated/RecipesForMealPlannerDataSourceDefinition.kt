/*
 * Gives Koin a RecipesForMealPlannerDataSource assembled from three scope lookups.
 */
package org.koin.ksp.generated

import com.pelranex.common.recipes.RecipesForMealPlannerDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * As a Function2 over Scope and ParametersHolder, this object fits Koin's definition signature
 * directly.
 */
internal object RecipesForMealPlannerDataSourceDefinition : Function2<Scope, ParametersHolder, RecipesForMealPlannerDataSource> {
	/**
	 * The second argument needs a definition registered under the JSON_OVERTURE string qualifier,
	 * and creation fails if none is found.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): RecipesForMealPlannerDataSource = RecipesForMealPlannerDataSource(
		scope.get(),
		scope.get(qualifier = StringQualifier("JSON_OVERTURE")),
		scope.get()
	)
}
