/*
 * Creates a UserPostalCodeUpdateRepositoryImpl for Koin from a single repository dependency
 * resolved in the scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.repository.profile.impl.UserPostalCodeUpdateRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserPostalCodeUpdateRepositoryDefinition : Function2<Scope, ParametersHolder, UserPostalCodeUpdateRepositoryImpl> {
	/**
	 * The named argument binds by parameter name, not by position, so the call survives
	 * constructor reordering but not renaming.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): UserPostalCodeUpdateRepositoryImpl = UserPostalCodeUpdateRepositoryImpl(
		gigyaRepository = scope.get()
	)
}
