/*
 * Builds a RecipeWeeklyMenuDataSource for Koin, resolving three dependencies from the requesting
 * scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.recipes.RecipeWeeklyMenuDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object RecipeWeeklyMenuDataSourceDefinition : Function2<Scope, ParametersHolder, RecipeWeeklyMenuDataSource> {
	/**
	 * The second argument comes from the JSON_OVERTURE-qualified definition. The first and third
	 * come from the default definitions of their types.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): RecipeWeeklyMenuDataSource = RecipeWeeklyMenuDataSource(
		scope.get(),
		scope.get(qualifier = StringQualifier("JSON_OVERTURE")),
		scope.get()
	)
}
