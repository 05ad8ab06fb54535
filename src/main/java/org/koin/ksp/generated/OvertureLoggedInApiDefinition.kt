/*
 * Creates OvertureLoggedInApi from the HttpClient qualified as HTTP_CLIENT_OVERTURE_AUTHENTICATED
 * and the unqualified ConfigurationRepository, both taken from the resolving scope.
 */
package org.koin.ksp.generated

import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.http.overture.OvertureLoggedInApi
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

/**
 * The argument order follows the constructor's parameter positions.
 */
public val OvertureLoggedInApiDefinition: Function2<Scope, ParametersHolder, OvertureLoggedInApi> = {
      scope: Scope, _: ParametersHolder ->
      OvertureLoggedInApi(
        scope.get<HttpClient>(StringQualifier("HTTP_CLIENT_OVERTURE_AUTHENTICATED")),
        scope.get<ConfigurationRepository>()
      )
    }
