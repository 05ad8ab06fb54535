/*
 * Builds a RecipeDetailsDataSource for Koin from three dependencies resolved in the requesting
 * scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.recipes.RecipeDetailsDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object RecipeDetailsDataSourceDefinition : Function2<Scope, ParametersHolder, RecipeDetailsDataSource> {
	/**
	 * The middle argument is resolved only through the JSON_OVERTURE string qualifier. Renaming
	 * that qualifier where it is registered breaks this lookup.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): RecipeDetailsDataSource = RecipeDetailsDataSource(
		scope.get(),
		scope.get(qualifier = StringQualifier("JSON_OVERTURE")),
		scope.get()
	)
}
