/*
 * Creates ShoppingListDataSource from a TransactionExecutorSelector and a crash reporting bridge
 * taken from the calling scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.bridge.CrashReportingServiceBridge
import com.pelranex.common.lists.repository.ShoppingListDataSource
import com.pelranex.common.lists.repository.transactions.TransactionExecutorSelector
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Parameters are unused. Both lookups run on every invoke, and either missing binding throws.
 */
object ShoppingListDataSourceDefinition: Function2<Scope, ParametersHolder, ShoppingListDataSource> {
	override fun invoke(
		_scope: Scope,
		_params: ParametersHolder
	): ShoppingListDataSource = ShoppingListDataSource(
		_scope.get<TransactionExecutorSelector>(),
		_scope.get<CrashReportingServiceBridge>()
	)
}
