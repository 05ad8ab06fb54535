/*
 * Builds a RecipesOfTheWeekDataSource for Koin from three scope lookups.
 */
package org.koin.ksp.generated

import com.pelranex.common.recipes.RecipesOfTheWeekDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object RecipesOfTheWeekDataSourceDefinition : Function2<Scope, ParametersHolder, RecipesOfTheWeekDataSource> {
	/**
	 * The JSON_OVERTURE qualifier applies only to the second argument. Swapping argument order
	 * would change which dependency is looked up by name.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): RecipesOfTheWeekDataSource = RecipesOfTheWeekDataSource(
		scope.get(),
		scope.get(qualifier = StringQualifier("JSON_OVERTURE")),
		scope.get()
	)
}
