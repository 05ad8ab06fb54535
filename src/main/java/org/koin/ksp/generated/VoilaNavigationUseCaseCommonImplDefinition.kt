/*
 * Builds a VoilaNavigationUseCaseCommonImpl by resolving all three constructor arguments from the
 * scope, each by its declared parameter type.
 */
package org.koin.ksp.generated

import com.pelranex.common.usecase.voila.impl.VoilaNavigationUseCaseCommonImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object VoilaNavigationUseCaseCommonImplDefinition : Function2<Scope, ParametersHolder, VoilaNavigationUseCaseCommonImpl> {
	override fun invoke(scope: Scope, it: ParametersHolder) = 
		VoilaNavigationUseCaseCommonImpl(
			scope.get(),
			scope.get(),
			scope.get()
		)
}
