/*
 * Constructs OvertureCartApi from four dependencies resolved from the scope: one qualified
 * HttpClient and three unqualified ones. Injection parameters are discarded.
 */
package org.koin.ksp.generated

import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.coroutines.CoroutineFactory
import com.pelranex.common.http.overture.OvertureCartApi
import com.pelranex.common.http.scope.ScopeRepository
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Resolution runs on each call of this lambda. Every dependency, including the HttpClient under
 * HTTP_CLIENT_OVERTURE_AUTHENTICATED, must therefore be declared by the time OvertureCartApi is
 * requested.
 */
public val OvertureCartApiDefinition: Function2<Scope, ParametersHolder, OvertureCartApi> = {
      scope: Scope, _: ParametersHolder ->
      OvertureCartApi(
        scope.get<HttpClient>(StringQualifier("HTTP_CLIENT_OVERTURE_AUTHENTICATED")),
        scope.get<ConfigurationRepository>(),
        scope.get<ScopeRepository>(),
        scope.get<CoroutineFactory>()
      )
    }
