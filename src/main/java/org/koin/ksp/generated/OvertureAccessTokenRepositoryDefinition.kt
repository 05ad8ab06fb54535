/*
 * Creates OvertureAccessTokenRepositoryImpl with the SecureStorage bound in the calling scope,
 * which is its only dependency.
 */
package org.koin.ksp.generated

import com.pelranex.common.authentication.OvertureAccessTokenRepositoryImpl
import com.pelranex.common.service.SecureStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Internal to this module. Parameters are ignored, and a missing SecureStorage binding makes
 * invoke throw.
 */
internal object OvertureAccessTokenRepositoryDefinition: Function2<Scope, ParametersHolder, OvertureAccessTokenRepositoryImpl> {
	override fun invoke(
		_scope: Scope,
		_params: ParametersHolder
	): OvertureAccessTokenRepositoryImpl = OvertureAccessTokenRepositoryImpl(
		_scope.get<SecureStorage>()
	)
}
