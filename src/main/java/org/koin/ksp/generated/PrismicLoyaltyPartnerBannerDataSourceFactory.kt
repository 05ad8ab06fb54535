/*
 * Constructs a PrismicLoyaltyPartnerBannerDataSource for Koin, resolving the Prismic API client,
 * qualified Json, FileSystem and internal ref source from the supplied scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.http.prismic.InternalPrismicRefDataSource
import com.pelranex.common.http.prismic.PrismicApiV2
import com.pelranex.common.http.prismic.PrismicLoyaltyPartnerBannerDataSource
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object PrismicLoyaltyPartnerBannerDataSourceFactory : Function2<Scope, ParametersHolder,
        PrismicLoyaltyPartnerBannerDataSource
        > {
    // Each call resolves the four dependencies again; whether the same instances come back depends
    // on how they were declared, such as single or factory.
    override operator fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): PrismicLoyaltyPartnerBannerDataSource = PrismicLoyaltyPartnerBannerDataSource(
        scope.get<PrismicApiV2>(),
        scope.get<Json>(qualifier = StringQualifier("JSON_OVERTURE")),
        scope.get<FileSystem>(),
        scope.get<InternalPrismicRefDataSource>(),
    )
}
