/*
 * Builds a TopBarUseCaseImpl by resolving both constructor arguments from the scope, each by the
 * type of its parameter.
 */
package org.koin.ksp.generated

import com.pelranex.common.viewmodels.topbar.TopBarUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TopBarUseCaseImplDefinition : Function2<Scope, ParametersHolder, TopBarUseCaseImpl> {
	override fun invoke(scope: Scope, it: ParametersHolder) = 
		TopBarUseCaseImpl(
			scope.get(),
			scope.get()
		)
}
