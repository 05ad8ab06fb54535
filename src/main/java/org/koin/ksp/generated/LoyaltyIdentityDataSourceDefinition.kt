/*
 * Creates LoyaltyIdentityDataSource from the identity API, disk storage and the unqualified Json
 * binding, each resolved from the given scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.loyalty.repository.datasource.LoyaltyIdentityDataSource
import com.pelranex.common.loyalty.synergy.LoyaltyIdentitySynergyApi
import com.pelranex.common.service.DiskStorage
import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Constructor arguments are positional, so the order of the lookups must track the constructor's
 * parameter order.
 */
object LoyaltyIdentityDataSourceDefinition: Function2<Scope, ParametersHolder, LoyaltyIdentityDataSource> {
	override fun invoke(
		_scope: Scope,
		_params: ParametersHolder
	): LoyaltyIdentityDataSource = LoyaltyIdentityDataSource(
		_scope.get<LoyaltyIdentitySynergyApi>(),
		_scope.get<DiskStorage>(),
		_scope.get<Json>()
	)
}
