/*
 * Builds PrismicApiV2 from the HttpClient qualified HTTP_CLIENT_DEFAULT and the unqualified
 * PelranexEnvironment. The Overture API definitions here use the authenticated client instead.
 */
package org.koin.ksp.generated

import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.http.prismic.PrismicApiV2
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public val PrismicApiV2Definition: Function2<Scope, ParametersHolder, PrismicApiV2> = {
      scope: Scope, _: ParametersHolder ->
      PrismicApiV2(scope.get<HttpClient>(StringQualifier("HTTP_CLIENT_DEFAULT")), scope.get<PelranexEnvironment>())
    }
