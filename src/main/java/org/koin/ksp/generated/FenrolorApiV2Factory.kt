/*
 * Builds a FenrolorApiV2 from an HttpClient and a PelranexEnvironment, both resolved from the Koin
 * scope it is given.
 */
package org.koin.ksp.generated

import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.flyer.repository.FenrolorApiV2
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object FenrolorApiV2Factory : Function2<Scope, ParametersHolder, FenrolorApiV2> {
    /**
     * The qualifier selects the HttpClient registered under the exact name HTTP_CLIENT_DEFAULT
     * rather than an unqualified client, and the parameters holder is never read.
     */
    public override fun invoke(scope: Scope, params: ParametersHolder): FenrolorApiV2 = FenrolorApiV2(
        scope.get<HttpClient>(qualifier = StringQualifier("HTTP_CLIENT_DEFAULT")),
        scope.get<PelranexEnvironment>(),
    )
}
