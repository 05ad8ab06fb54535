/*
 * Builds BufferedLoyaltyIdentityRepositoryImpl around a LoyaltyIdentityRepository resolved from
 * the same scope, together with disk storage, the unqualified Json and a crash reporting service.
 */
package org.koin.ksp.generated

import com.pelranex.common.loyalty.repository.LoyaltyIdentityRepository
import com.pelranex.common.loyalty.repository.impl.BufferedLoyaltyIdentityRepositoryImpl
import com.pelranex.common.service.CrashReportingServiceV2
import com.pelranex.common.service.DiskStorage
import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Arguments are passed by position, so the lookups must follow the constructor's parameter order.
 * Any absent binding makes invoke throw before an instance exists.
 */
object BufferedLoyaltyIdentityRepositoryDefinition: Function2<Scope, ParametersHolder, BufferedLoyaltyIdentityRepositoryImpl> {
	override fun invoke(
		_scope: Scope,
		_params: ParametersHolder
	): BufferedLoyaltyIdentityRepositoryImpl = BufferedLoyaltyIdentityRepositoryImpl(
		_scope.get<LoyaltyIdentityRepository>(),
		_scope.get<DiskStorage>(),
		_scope.get<Json>(),
		_scope.get<CrashReportingServiceV2>()
	)
}
