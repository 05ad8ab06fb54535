/*
 * Creates a RecipeRepositoryImpl for Koin by filling its nine constructor parameters from the
 * scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.recipes.RecipeRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RecipeRepositoryDefinition : Function2<Scope, ParametersHolder, RecipeRepositoryImpl> {
	/**
	 * The arguments are positional, so the types resolved here follow the constructor's current
	 * parameter order.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): RecipeRepositoryImpl = RecipeRepositoryImpl(
		scope.get(),
		scope.get(),
		scope.get(),
		scope.get(),
		scope.get(),
		scope.get(),
		scope.get(),
		scope.get(),
		scope.get()
	)
}
