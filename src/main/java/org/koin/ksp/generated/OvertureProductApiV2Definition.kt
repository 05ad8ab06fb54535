/*
 * Supplies OvertureProductApiV2 with the authenticated-qualified HttpClient,
 * ConfigurationRepository and ScopeRepository. It takes an HttpClient instead of the Json and
 * header provider that OvertureProductApi receives.
 */
package org.koin.ksp.generated

import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.http.overture.OvertureProductApiV2
import com.pelranex.common.http.scope.ScopeRepository
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Injection parameters are unused.
 */
public val OvertureProductApiV2Definition: Function2<Scope, ParametersHolder, OvertureProductApiV2> = {
      scope: Scope, _: ParametersHolder ->
      OvertureProductApiV2(
        scope.get<HttpClient>(StringQualifier("HTTP_CLIENT_OVERTURE_AUTHENTICATED")),
        scope.get<ConfigurationRepository>(),
        scope.get<ScopeRepository>()
      )
    }
