/*
 * Builds OvertureProductApi from a qualified Json, a qualified HttpHeaderProvider and two
 * unqualified repositories. Unlike the definitions here that take an HttpClient, it resolves no
 * HttpClient from the scope.
 */
package org.koin.ksp.generated

import com.dralanor.trikot.http.HttpHeaderProvider
import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.http.overture.OvertureProductApi
import com.pelranex.common.http.scope.ScopeRepository
import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * Both string qualifiers must match their registered names exactly. With a typo nothing is
 * resolved and scope.get throws.
 */
public val OvertureProductApiDefinition: Function2<Scope, ParametersHolder, OvertureProductApi> = {
      scope: Scope, _: ParametersHolder ->
      OvertureProductApi(
        scope.get<Json>(StringQualifier("JSON_OVERTURE")),
        scope.get<HttpHeaderProvider>(StringQualifier("HTTP_HEADER_PROVIDER_OVERTURE")),
        scope.get<ConfigurationRepository>(),
        scope.get<ScopeRepository>()
      )
    }
