/*
 * Supplies Koin with a ProfileUpdateUseCaseImpl built by its no-argument constructor; neither the
 * scope nor the parameters are used.
 */
package org.koin.ksp.generated

import com.pelranex.common.more.usecase.ProfileUpdateUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

public object ProfileUpdateUseCaseImplFactory : Function2<Scope, ParametersHolder, ProfileUpdateUseCaseImpl> {
	override fun invoke(
		__scope: Scope,
		__params: ParametersHolder,
	): ProfileUpdateUseCaseImpl =ProfileUpdateUseCaseImpl()
}
