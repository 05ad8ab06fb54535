/*
 * Builds a ProductRepositoryImpl for Koin from eight scope lookups.
 */
package org.koin.ksp.generated

import com.pelranex.common.products.repository.ProductRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductRepositoryDefinition : Function2<Scope, ParametersHolder, ProductRepositoryImpl> {
	/**
	 * Every get() infers its type from the matching constructor parameter, so parameters that
	 * share a type receive the same resolved instance.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): ProductRepositoryImpl = ProductRepositoryImpl(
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
