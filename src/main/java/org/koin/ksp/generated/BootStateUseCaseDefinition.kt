/*
 * Creates a BootStateUseCaseImpl for Koin by filling all seven of its constructor parameters from
 * the requesting scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.bootstrap.BootStateUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BootStateUseCaseDefinition : Function2<Scope, ParametersHolder, BootStateUseCaseImpl> {
	/**
	 * Each get() takes its type from the parameter in the same position, so any missing definition
	 * makes creation fail.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): BootStateUseCaseImpl = BootStateUseCaseImpl(
		scope.get(),
		scope.get(),
		scope.get(),
		scope.get(),
		scope.get(),
		scope.get(),
		scope.get()
	)
}
