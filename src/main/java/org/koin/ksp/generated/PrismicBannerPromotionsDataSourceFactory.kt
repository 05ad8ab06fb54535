/*
 * Creates a PrismicBannerPromotionsDataSource for Koin from four scope lookups: the Prismic API
 * client, a qualified Json instance, an okio FileSystem and the internal Prismic ref source.
 */
package org.koin.ksp.generated

import com.pelranex.common.http.prismic.InternalPrismicRefDataSource
import com.pelranex.common.http.prismic.PrismicApiV2
import com.pelranex.common.http.prismic.PrismicBannerPromotionsDataSource
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object PrismicBannerPromotionsDataSourceFactory : Function2<Scope, ParametersHolder, PrismicBannerPromotionsDataSource> {
    /**
     * The Json comes from a definition registered under the exact string qualifier, so an
     * unqualified Json binding does not satisfy this lookup.
     */
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PrismicBannerPromotionsDataSource = PrismicBannerPromotionsDataSource(
        scope.get<PrismicApiV2>(),
        scope.get<Json>(qualifier = StringQualifier("JSON_OVERTURE")),
        scope.get<FileSystem>(),
        scope.get<InternalPrismicRefDataSource>(),
    )
}
