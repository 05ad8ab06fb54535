/*
 * Builds a VoilaDialogUseCaseImpl for Koin by resolving all three constructor arguments from the
 * scope by their declared types.
 */
package org.koin.ksp.generated

import com.pelranex.common.voila.usecase.VoilaDialogUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VoilaDialogUseCaseImplDefinition : Function2<Scope, ParametersHolder, VoilaDialogUseCaseImpl> {
	override fun invoke(scope: Scope, it: ParametersHolder) = 
		VoilaDialogUseCaseImpl(
			scope.get(),
			scope.get(),
			scope.get()
		)
}
