/*
 * Creates OvertureSuggestionApiV2 from only the authenticated-qualified HttpClient and
 * ConfigurationRepository. Unlike OvertureSuggestionApi, it resolves no Json, header provider,
 * ScopeRepository or LocaleRepository.
 */
package org.koin.ksp.generated

import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.http.overture.OvertureSuggestionApiV2
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public val OvertureSuggestionApiV2Definition: Function2<Scope, ParametersHolder, OvertureSuggestionApiV2> = {
      scope: Scope, _: ParametersHolder ->
      OvertureSuggestionApiV2(
        scope.get<HttpClient>(StringQualifier("HTTP_CLIENT_OVERTURE_AUTHENTICATED")),
        scope.get<ConfigurationRepository>()
      )
    }
