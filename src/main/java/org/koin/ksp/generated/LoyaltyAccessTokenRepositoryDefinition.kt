/*
 * Constructs LoyaltyAccessTokenRepositoryImpl from an access token API, secure storage and the
 * default unqualified Json, all looked up in the scope it is invoked with.
 */
package org.koin.ksp.generated

import com.pelranex.common.loyalty.repository.impl.LoyaltyAccessTokenRepositoryImpl
import com.pelranex.common.loyalty.synergy.LoyaltyAccessTokenApi
import com.pelranex.common.service.SecureStorage
import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Internal visibility keeps the object inside this module, and the ParametersHolder argument goes
 * unused.
 */
internal object LoyaltyAccessTokenRepositoryDefinition: Function2<Scope, ParametersHolder, LoyaltyAccessTokenRepositoryImpl> {
	override fun invoke(
		_scope: Scope,
		_params: ParametersHolder
	): LoyaltyAccessTokenRepositoryImpl = LoyaltyAccessTokenRepositoryImpl(
		_scope.get<LoyaltyAccessTokenApi>(),
		_scope.get<SecureStorage>(),
		_scope.get<Json>()
	)
}
