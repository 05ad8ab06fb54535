/*
 * Supplies a RicardoApi built from a Ktor HttpClient chosen by string qualifier and the Ricardo
 * configuration repository.
 */
package org.koin.ksp.generated

import com.pelranex.common.config.ricardo.RicardoConfigurationRepository
import com.pelranex.common.http.ricardo.RicardoApi
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object RicardoApiFactory : Function2<Scope, ParametersHolder, RicardoApi> {
    /**
     * The HttpClient must be registered under exactly this qualifier, because an unnamed
     * HttpClient binding will not match the lookup.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): RicardoApi = RicardoApi(httpClient =
            scope.get<HttpClient>(qualifier = StringQualifier("HTTP_CLIENT_DEFAULT")),
            ricardoConfigurationRepository = scope.get<RicardoConfigurationRepository>())
}
