/*
 * Provides a Koin factory for FlyerProductListDataSource that takes an API client, a named Json
 * instance and an okio FileSystem from the scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.flyer.repository.FenrolorApiV2
import com.pelranex.common.flyer.repository.FlyerProductListDataSource
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Only the Json lookup has a qualifier, so it must be bound under exactly "JSON_OVERTURE"; an
 * unqualified Json binding will not satisfy it.
 */
public val FlyerProductListDataSourceFactory: Function2<Scope, ParametersHolder, FlyerProductListDataSource> get() = {scope, _ -> FlyerProductListDataSource(
        scope.get<FenrolorApiV2>(null,null),
        scope.get<Json>(StringQualifier("JSON_OVERTURE"),null),
        scope.get<FileSystem>(null,null))}
