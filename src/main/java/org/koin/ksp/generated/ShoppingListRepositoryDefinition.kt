/*
 * Builds ShoppingListRepositoryImpl from six scope lookups: the list data source, the transaction
 * executor selector, a crash reporting bridge, the locale and access token repositories, and a
 * coroutine factory.
 */
package org.koin.ksp.generated

import com.pelranex.common.authentication.OvertureAccessTokenRepository
import com.pelranex.common.bridge.CrashReportingServiceBridge
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.lists.repository.ShoppingListDataSource
import com.pelranex.common.lists.repository.ShoppingListRepositoryImpl
import com.pelranex.common.lists.repository.transactions.TransactionExecutorSelector
import com.pelranex.common.repository.LocaleRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both this repository and its data source ask the scope for a TransactionExecutorSelector.
 * Whether they get one shared instance depends on how that type is registered.
 */
object ShoppingListRepositoryDefinition: Function2<Scope, ParametersHolder, ShoppingListRepositoryImpl> {
	/**
	 * Lookups run in argument order, so a missing later binding throws only after the earlier
	 * dependencies have already been resolved.
	 */
	override fun invoke(
		_scope: Scope,
		_params: ParametersHolder
	): ShoppingListRepositoryImpl = ShoppingListRepositoryImpl(
		_scope.get<ShoppingListDataSource>(),
		_scope.get<TransactionExecutorSelector>(),
		_scope.get<CrashReportingServiceBridge>(),
		_scope.get<LocaleRepository>(),
		_scope.get<CoroutineFactory>(),
		_scope.get<OvertureAccessTokenRepository>()
	)
}
