/*
 * Builds a PrismicLoyaltyPartnerProgramDetailsDataSource from scope lookups for the Prismic API
 * client, the Json named by the string qualifier, an okio FileSystem and the internal Prismic ref
 * source.
 */
package org.koin.ksp.generated

import com.pelranex.common.http.prismic.InternalPrismicRefDataSource
import com.pelranex.common.http.prismic.PrismicApiV2
import com.pelranex.common.http.prismic.PrismicLoyaltyPartnerProgramDetailsDataSource
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object PrismicLoyaltyPartnerProgramDetailsDataSourceFactory :
    Function2<Scope, ParametersHolder,
        PrismicLoyaltyPartnerProgramDetailsDataSource
        > {
    // Lookups run in argument order, so a missing PrismicApiV2 binding throws before the Json,
    // FileSystem or ref source is resolved.
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PrismicLoyaltyPartnerProgramDetailsDataSource = PrismicLoyaltyPartnerProgramDetailsDataSource(
        scope.get<PrismicApiV2>(),
        scope.get<Json>(qualifier = StringQualifier("JSON_OVERTURE")),
        scope.get<FileSystem>(),
        scope.get<InternalPrismicRefDataSource>(),
    )
}
