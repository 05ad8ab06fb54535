/*
 * Supplies OvertureSuggestionApi with five dependencies resolved from the scope: a Json and an
 * HttpHeaderProvider chosen by string qualifiers, plus the unqualified ConfigurationRepository,
 * ScopeRepository and LocaleRepository.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.http.HttpHeaderProvider
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.http.overture.OvertureSuggestionApi
import com.pelranex.common.http.scope.ScopeRepository
import com.pelranex.common.repository.LocaleRepository
import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * LocaleRepository is the only dependency added beyond those of OvertureProductApi. Arguments are
 * passed by position, so their order must follow the constructor.
 */
public val OvertureSuggestionApiDefinition: Function2<Scope, ParametersHolder, OvertureSuggestionApi> = {
      scope: Scope, _: ParametersHolder ->
      OvertureSuggestionApi(
        scope.get<Json>(StringQualifier("JSON_OVERTURE")),
        scope.get<HttpHeaderProvider>(StringQualifier("HTTP_HEADER_PROVIDER_OVERTURE")),
        scope.get<ConfigurationRepository>(),
        scope.get<ScopeRepository>(),
        scope.get<LocaleRepository>()
      )
    }
