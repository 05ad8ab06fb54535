package org.koin.ksp.generated

import com.dralanor.trikot.kword.I18N
import com.pelranex.common.authentication.OvertureAccessTokenRepository
import com.pelranex.common.bridge.CrashReportingServiceBridge
import com.pelranex.common.bridge.SCRATCHApplicationStateBridge
import com.pelranex.common.bridge.SCRATCHUUIDFactoryBridge
import com.pelranex.common.http.overture.OvertureCartApi
import com.pelranex.common.lists.daemon.LocalListMigrationDaemonImpl
import com.pelranex.common.lists.repository.ShoppingListRepository
import com.pelranex.common.lists.repository.transactions.AnonymousInternalDataSource
import com.pelranex.common.repository.LocaleRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds LocalListMigrationDaemonImpl from nine scope lookups, passed positionally, so the order
 * must match the constructor's parameter order. Parameters are ignored; a missing binding for any
 * dependency makes Scope.get throw when this runs.
 */
object LocalListMigrationDaemonDefinition: Function2<Scope, ParametersHolder, LocalListMigrationDaemonImpl> {
	/**
	 * Each call resolves dependencies anew from the given scope, so results depend on how each
	 * type is bound there.
	 */
	override fun invoke(
		_scope: Scope,
		_params: ParametersHolder
	): LocalListMigrationDaemonImpl = LocalListMigrationDaemonImpl(
		_scope.get<LocaleRepository>(),
		_scope.get<I18N>(),
		_scope.get<OvertureAccessTokenRepository>(),
		_scope.get<OvertureCartApi>(),
		_scope.get<SCRATCHUUIDFactoryBridge>(),
		_scope.get<AnonymousInternalDataSource>(),
		_scope.get<SCRATCHApplicationStateBridge>(),
		_scope.get<CrashReportingServiceBridge>(),
		_scope.get<ShoppingListRepository>()
	)
}
