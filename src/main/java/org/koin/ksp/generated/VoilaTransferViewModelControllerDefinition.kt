/*
 * Builds a VoilaTransferViewModelController from seven arguments.
 */
package org.koin.ksp.generated

import com.pelranex.common.viewmodels.voila.transfer.VoilaTransferViewModelController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VoilaTransferViewModelControllerDefinition : Function2<Scope, ParametersHolder, VoilaTransferViewModelController> {
	/**
	 * The first argument comes from the parameters passed when it is requested, so callers must
	 * supply it; the other six are resolved from the scope.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder) = 
		VoilaTransferViewModelController(params.get(),
			scope.get(),
			scope.get(),
			scope.get(),
			scope.get(),
			scope.get(),
			scope.get()
		)
}
