/*
 * Builds PriceRepositoryImpl from disk storage, a product API, a date repository and formatter,
 * and the Json registered under the JSON_OVERTURE qualifier, all resolved from the invoking scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.date.DateRepository
import com.pelranex.common.formatter.DateFormatter
import com.pelranex.common.http.overture.OvertureProductApi
import com.pelranex.common.lists.repository.prices.PriceRepositoryImpl
import com.pelranex.common.service.DiskStorage
import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * The qualified lookup needs a Json bound under exactly that name. An unqualified Json binding
 * does not satisfy it, so Scope.get throws without one.
 */
object PriceRepositoryDefinition: Function2<Scope, ParametersHolder, PriceRepositoryImpl> {
	override fun invoke(
		_scope: Scope,
		_params: ParametersHolder
	): PriceRepositoryImpl = PriceRepositoryImpl(
		_scope.get<DiskStorage>(),
		_scope.get<OvertureProductApi>(),
		_scope.get<DateRepository>(),
		_scope.get<DateFormatter>(),
		_scope.get<Json>(StringQualifier("JSON_OVERTURE"))
	)
}
