/*
 * Creates OvertureStoreApi from the HttpClient registered under HTTP_CLIENT_OVERTURE_AUTHENTICATED
 * and the unqualified ConfigurationRepository. The qualifier string must match the HttpClient's
 * registration exactly, or resolution fails.
 */
package org.koin.ksp.generated

import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.http.overture.OvertureStoreApi
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public val OvertureStoreApiDefinition: Function2<Scope, ParametersHolder, OvertureStoreApi> = {
      scope: Scope, _: ParametersHolder ->
      OvertureStoreApi(
        scope.get<HttpClient>(StringQualifier("HTTP_CLIENT_OVERTURE_AUTHENTICATED")),
        scope.get<ConfigurationRepository>()
      )
    }
