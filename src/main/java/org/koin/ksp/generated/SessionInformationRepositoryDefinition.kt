/*
 * Builds a SessionInformationRepositoryImpl for Koin, resolving its one repository dependency from
 * the requesting scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.repository.session.SessionInformationRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionInformationRepositoryDefinition : Function2<Scope, ParametersHolder, SessionInformationRepositoryImpl> {
	/**
	 * A named argument is used, so renaming that constructor parameter requires updating this
	 * call.
	 */
	override fun invoke(scope: Scope, it: ParametersHolder): SessionInformationRepositoryImpl = SessionInformationRepositoryImpl(
		gigyaRepository = scope.get()
	)
}
