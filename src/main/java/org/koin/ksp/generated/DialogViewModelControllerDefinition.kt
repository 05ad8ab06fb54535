/*
 * Builds a DialogViewModelController, taking the first argument from the parameters passed in when
 * it is requested and resolving the second from the scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.viewmodels.dialog.DialogViewModelController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DialogViewModelControllerDefinition : Function2<Scope, ParametersHolder, DialogViewModelController> {
	override fun invoke(scope: Scope, params: ParametersHolder) = 
		DialogViewModelController(params.get(),
			scope.get()
		)
}
