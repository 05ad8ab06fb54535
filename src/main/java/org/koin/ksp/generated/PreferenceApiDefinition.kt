/*
 * Builds a PreferenceApi from two qualified Koin lookups: the HttpClient bound to
 * "HTTP_CLIENT_CFJ" and the String bound to "BASE_URL_CFJ".
 */
package org.koin.ksp.generated

import com.pelranex.foodjourney.common.http.PreferenceApi
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object PreferenceApiDefinition : Function2<Scope, ParametersHolder, PreferenceApi> {
    /**
     * Both qualifier strings must match the names used where these values are declared, or
     * resolution fails.
     */
    public override fun invoke(scope: Scope, parameters: ParametersHolder): PreferenceApi = PreferenceApi(scope.get(qualifier = StringQualifier(value = "HTTP_CLIENT_CFJ"), clazz = HttpClient::class, parameters = null), scope.get(qualifier = StringQualifier(value = "BASE_URL_CFJ"), clazz = String::class, parameters = null))
    
}
