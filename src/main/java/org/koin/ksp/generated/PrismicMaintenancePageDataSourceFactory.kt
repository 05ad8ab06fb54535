/*
 * Creates a PrismicMaintenancePageDataSource for Koin from four dependencies resolved in the
 * calling scope: the Prismic API client, the qualified Json, a FileSystem and the ref data source.
 */
package org.koin.ksp.generated

import com.pelranex.common.http.prismic.InternalPrismicRefDataSource
import com.pelranex.common.http.prismic.PrismicApiV2
import com.pelranex.common.http.prismic.PrismicMaintenancePageDataSource
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object PrismicMaintenancePageDataSourceFactory : Function2<Scope, ParametersHolder,
        PrismicMaintenancePageDataSource
        > {
    // The Json argument is the only qualified lookup here; the other three resolve by type alone,
    // so just one definition of each should be visible in the scope.
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PrismicMaintenancePageDataSource = PrismicMaintenancePageDataSource(
        scope.get<PrismicApiV2>(),
        scope.get<Json>(qualifier = StringQualifier("JSON_OVERTURE")),
        scope.get<FileSystem>(),
        scope.get<InternalPrismicRefDataSource>(),
    )
}
