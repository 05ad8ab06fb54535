/*
 * Creates OvertureRecipeApi with the same three dependencies as OvertureProductApiV2: the
 * HttpClient qualified HTTP_CLIENT_OVERTURE_AUTHENTICATED, ConfigurationRepository and
 * ScopeRepository, all resolved from the scope passed to the lambda.
 */
package org.koin.ksp.generated

import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.http.overture.OvertureRecipeApi
import com.pelranex.common.http.scope.ScopeRepository
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public val OvertureRecipeApiDefinition: Function2<Scope, ParametersHolder, OvertureRecipeApi> = {
      scope: Scope, _: ParametersHolder ->
      OvertureRecipeApi(
        scope.get<HttpClient>(StringQualifier("HTTP_CLIENT_OVERTURE_AUTHENTICATED")),
        scope.get<ConfigurationRepository>(),
        scope.get<ScopeRepository>()
      )
    }
