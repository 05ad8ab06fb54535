/*
 * Builds a TransferApi by resolving, in constructor order, the HttpClient named "HTTP_CLIENT_CFJ"
 * and the String named "BASE_URL_CFJ" from the Koin scope.
 */
package org.koin.ksp.generated

import com.pelranex.foodjourney.common.http.TransferApi
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object TransferApiDefinition : Function2<Scope, ParametersHolder, TransferApi> {
    /**
     * The invocation parameters go unused, and each qualified lookup passes null for its own
     * parameters.
     */
    public override fun invoke(scope: Scope, parameters: ParametersHolder): TransferApi = TransferApi(scope.get(qualifier = StringQualifier(value = "HTTP_CLIENT_CFJ"), clazz = HttpClient::class, parameters = null), scope.get(qualifier = StringQualifier(value = "BASE_URL_CFJ"), clazz = String::class, parameters = null))
    
}
