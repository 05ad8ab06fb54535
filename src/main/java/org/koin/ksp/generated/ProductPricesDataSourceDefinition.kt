/*
 * Gives Koin a ProductPricesDataSource built from three scope lookups.
 */
package org.koin.ksp.generated

import com.pelranex.common.products.repository.ProductPricesDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object ProductPricesDataSourceDefinition : Function2<Scope, ParametersHolder, ProductPricesDataSource> {
	/**
	 * Only the second argument is resolved under the JSON_OVERTURE qualifier. It needs a
	 * definition registered with exactly that name, while the other two use their type's
	 * unqualified definition.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): ProductPricesDataSource = ProductPricesDataSource(
		scope.get(),
		scope.get(qualifier = StringQualifier("JSON_OVERTURE")),
		scope.get()
	)
}
