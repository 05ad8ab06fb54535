/*
 * Gives Koin a PrismicHomeAlertDataSource whose four collaborators all come from the current
 * scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.http.prismic.InternalPrismicRefDataSource
import com.pelranex.common.http.prismic.PrismicApiV2
import com.pelranex.common.http.prismic.PrismicHomeAlertDataSource
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object PrismicHomeAlertDataSourceFactory : Function2<Scope, ParametersHolder, PrismicHomeAlertDataSource> {
    /**
     * The arguments are positional, so they must follow the constructor's order; a lookup that
     * finds no registered definition throws instead of returning null.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): PrismicHomeAlertDataSource =
            PrismicHomeAlertDataSource(scope.get<PrismicApiV2>(),
            scope.get<Json>(qualifier = StringQualifier("JSON_OVERTURE")), scope.get<FileSystem>(),
            scope.get<InternalPrismicRefDataSource>())
}
