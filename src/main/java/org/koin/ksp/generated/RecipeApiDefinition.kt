/*
 * Creates a RecipeApi from the HttpClient qualified as "HTTP_CLIENT_CFJ" and the String qualified
 * as "BASE_URL_CFJ", both taken from the scope.
 */
package org.koin.ksp.generated

import com.pelranex.foodjourney.common.http.RecipeApi
import io.ktor.client.HttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

public object RecipeApiDefinition : Function2<Scope, ParametersHolder, RecipeApi> {
    /**
     * These are the same qualified client and base URL that PreferenceApi and TransferApi resolve.
     */
    public override fun invoke(scope: Scope, parameters: ParametersHolder): RecipeApi = RecipeApi(scope.get(qualifier = StringQualifier(value = "HTTP_CLIENT_CFJ"), clazz = HttpClient::class, parameters = null), scope.get(qualifier = StringQualifier(value = "BASE_URL_CFJ"), clazz = String::class, parameters = null))
    
}
