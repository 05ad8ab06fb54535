/*
 * Builds a FlyerContentDataSource from three arguments, all resolved from the scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.flyer.repository.FlyerContentDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

object FlyerContentDataSourceDefinition : Function2<Scope, ParametersHolder, FlyerContentDataSource> {
	/**
	 * The middle argument is looked up under the JSON_OVERTURE string qualifier, so only the
	 * definition registered with that name satisfies it.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder) = 
		FlyerContentDataSource(
			scope.get(),
			scope.get(StringQualifier("JSON_OVERTURE")),
			scope.get()
		)
}
