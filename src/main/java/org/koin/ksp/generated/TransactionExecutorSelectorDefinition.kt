/*
 * Assembles TransactionExecutorSelectorImpl from eight scope lookups: a cart API, the locale and
 * product category repositories, disk storage, a Json qualified by JSON_OVERTURE, the anonymous
 * internal data source, a crash reporting bridge, and one further repository.
 */
package org.koin.ksp.generated

import com.pelranex.common.bridge.CrashReportingServiceBridge
import com.pelranex.common.gigya.GigyaRepository
import com.pelranex.common.http.overture.OvertureCartApi
import com.pelranex.common.lists.repository.transactions.AnonymousInternalDataSource
import com.pelranex.common.lists.repository.transactions.TransactionExecutorSelectorImpl
import com.pelranex.common.products.repository.ProductCategoryRepository
import com.pelranex.common.repository.LocaleRepository
import com.pelranex.common.service.DiskStorage
import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * The order of the lookups mirrors the constructor's positional parameters. Adding or reordering a
 * dependency means changing both together, or arguments of the same type could land in the wrong
 * slot.
 */
object TransactionExecutorSelectorDefinition: Function2<Scope, ParametersHolder, TransactionExecutorSelectorImpl> {
	/**
	 * Ignores its parameters. If any of the eight bindings is absent, Scope.get throws and no
	 * selector is produced.
	 */
	override fun invoke(
		_scope: Scope,
		_params: ParametersHolder
	): TransactionExecutorSelectorImpl = TransactionExecutorSelectorImpl(
		_scope.get<OvertureCartApi>(),
		_scope.get<LocaleRepository>(),
		_scope.get<ProductCategoryRepository>(),
		_scope.get<DiskStorage>(),
		_scope.get<Json>(StringQualifier("JSON_OVERTURE")),
		_scope.get<AnonymousInternalDataSource>(),
		_scope.get<CrashReportingServiceBridge>(),
		_scope.get<GigyaRepository>()
	)
}
