/*
 * Wires a PrismicHomeBannersDataSource from the scope, using the same four dependencies as the
 * other Prismic data sources, including the Json registered under the shared string qualifier.
 */
package org.koin.ksp.generated

import com.pelranex.common.http.prismic.InternalPrismicRefDataSource
import com.pelranex.common.http.prismic.PrismicApiV2
import com.pelranex.common.http.prismic.PrismicHomeBannersDataSource
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object PrismicHomeBannersDataSourceFactory : Function2<Scope, ParametersHolder,
        PrismicHomeBannersDataSource
        > {
    // If the qualifier string here and the one on the Json registration differ, resolution fails
    // when this factory runs rather than at compile time.
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PrismicHomeBannersDataSource = PrismicHomeBannersDataSource(
        scope.get<PrismicApiV2>(),
        scope.get<Json>(qualifier = StringQualifier("JSON_OVERTURE")),
        scope.get<FileSystem>(),
        scope.get<InternalPrismicRefDataSource>(),
    )
}
