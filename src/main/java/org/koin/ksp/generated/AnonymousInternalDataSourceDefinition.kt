/*
 * Builds an AnonymousInternalDataSource by resolving four dependencies from the calling scope. Its
 * Json is the one registered under the JSON_OVERTURE string qualifier, not the default unqualified
 * binding.
 */
package org.koin.ksp.generated

import com.russhwolf.settings.Settings
import com.pelranex.common.bridge.PersistenceServiceBridge
import com.pelranex.common.lists.repository.transactions.AnonymousInternalDataSource
import com.pelranex.common.service.DiskStorage
import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Injection parameters are ignored. Each invoke calls the constructor again, and a missing binding
 * for any lookup makes Scope.get throw.
 */
object AnonymousInternalDataSourceDefinition: Function2<Scope, ParametersHolder, AnonymousInternalDataSource> {
	override fun invoke(
		_scope: Scope,
		_params: ParametersHolder
	): AnonymousInternalDataSource = AnonymousInternalDataSource(
		_scope.get<DiskStorage>(),
		_scope.get<Json>(StringQualifier("JSON_OVERTURE")),
		_scope.get<Settings>(),
		_scope.get<PersistenceServiceBridge>()
	)
}
