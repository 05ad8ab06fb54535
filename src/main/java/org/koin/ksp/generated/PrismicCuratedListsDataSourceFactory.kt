/*
 * Produces a PrismicCuratedListsDataSource by resolving the Prismic API client, the qualified
 * Json, the FileSystem and the ref data source from the scope, in that order.
 */
package org.koin.ksp.generated

import com.pelranex.common.http.prismic.InternalPrismicRefDataSource
import com.pelranex.common.http.prismic.PrismicApiV2
import com.pelranex.common.http.prismic.PrismicCuratedListsDataSource
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * As a Function2 of Scope and ParametersHolder, this object matches Koin's definition shape,
 * Scope.(ParametersHolder) -> T, and can be passed wherever a definition lambda is expected.
 */
public object PrismicCuratedListsDataSourceFactory : Function2<Scope, ParametersHolder,
        PrismicCuratedListsDataSource
        > {
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PrismicCuratedListsDataSource = PrismicCuratedListsDataSource(
        scope.get<PrismicApiV2>(),
        scope.get<Json>(qualifier = StringQualifier("JSON_OVERTURE")),
        scope.get<FileSystem>(),
        scope.get<InternalPrismicRefDataSource>(),
    )
}
