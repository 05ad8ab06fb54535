/*
 * Builds a HomeCarouselPagesViewModelImpl by resolving all five constructor arguments from the
 * scope, each by its declared parameter type; the passed parameters are ignored.
 */
package org.koin.ksp.generated

import com.pelranex.common.home.viewmodel.HomeCarouselPagesViewModelImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomeCarouselPagesViewModelImplDefinition : Function2<Scope, ParametersHolder, HomeCarouselPagesViewModelImpl> {
	override fun invoke(scope: Scope, it: ParametersHolder) = 
		HomeCarouselPagesViewModelImpl(
			scope.get(),
			scope.get(),
			scope.get(),
			scope.get(),
			scope.get()
		)
}
