/*
 * Builds a VoilaDialogViewModelController from nine arguments, one from the passed parameters and
 * eight from the scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.viewmodels.voila.dialog.VoilaDialogViewModelController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

internal object VoilaDialogViewModelControllerDefinition : Function2<Scope, ParametersHolder, VoilaDialogViewModelController> {
	/**
	 * The second argument comes from the caller's parameters; the eighth needs the
	 * DISPATCH_QUEUE_UI qualifier, so only that named definition matches it.
	 */
	override fun invoke(scope: Scope, params: ParametersHolder) = 
		VoilaDialogViewModelController(
			scope.get(),
			params.get(),
			scope.get(),
			scope.get(),
			scope.get(),
			scope.get(),
			scope.get(),
			scope.get(StringQualifier("DISPATCH_QUEUE_UI")),
			scope.get()
		)
}
