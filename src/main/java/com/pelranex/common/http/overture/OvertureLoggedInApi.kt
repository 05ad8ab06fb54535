/*
 * Wraps the customer, favorite-store, push-notification and cart endpoints of a remote service in
 * suspend functions that use an injected authenticated Ktor client. Each call reads the base URL
 * from the latest configuration before it builds the path, and reads the sale scope and culture
 * too where the path needs them, so none of these values is cached between calls. Calls that
 * return models decode the response body. The push and cart calls return the raw HttpResponse
 * instead.
 */
package com.pelranex.common.http.overture

import com.pelranex.common.config.ConfigurationRepository
import com.pelranex.common.extensions.toCulture
import com.pelranex.common.http.overture.model.EnablePushNotificationsRequest
import com.pelranex.common.http.overture.model.FavoriteStoreResponse
import com.pelranex.common.http.overture.model.OvertureCustomer
import com.pelranex.common.http.overture.model.OvertureCustomerRequest
import com.pelranex.common.http.overture.model.TokenRequest
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
@Suppress("unused")
class OvertureLoggedInApi(
    @Named("HTTP_CLIENT_OVERTURE_AUTHENTICATED") private val httpClient: HttpClient,
    private val configurationRepository: ConfigurationRepository,
) {
    /**
     * Takes only the first emission of the configuration flow, so each request waits until a
     * configuration is available.
     */
    private suspend fun baseUrl() =
        configurationRepository.configuration().map { it.overtureBaseUrl }.first()

    private suspend fun saleScope() =
        configurationRepository.configuration().map { it.saleScope }.first()

    /**
     * The locale goes through toCulture, and the result is used as the cultureName query value and
     * as a cart path segment.
     */
    private suspend fun culture() =
        configurationRepository.configuration().map { it.locale.toCulture }.first()

    suspend fun getCustomer(): OvertureCustomer {
        return httpClient.get("${baseUrl()}/customers/Global?format=json&includeAddresses=true").body()
    }

    /**
     * The body, which may be null, is sent as JSON, and the reply is decoded as the updated
     * OvertureCustomer.
     */
    suspend fun putCustomer(customer: OvertureCustomerRequest?): OvertureCustomer {
        return httpClient.put("${baseUrl()}/custom/customers/Global?format=json") {
            contentType(ContentType.Application.Json)
            setBody(customer)
        }.body()
    }

    suspend fun getFavoriteStore(): FavoriteStoreResponse {
        return httpClient.get("${baseUrl()}/custom/stores/${saleScope()}/default?format=json&cultureName=${culture()}").body()
    }

    /**
     * The response is returned undecoded, so the caller must check its status.
     */
    suspend fun registerPushToken(request: TokenRequest?): HttpResponse {
        return httpClient
            .post("${baseUrl()}/custom/notifications/${saleScope()}/register?format=json") {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
    }

    suspend fun unregisterPushToken(request: TokenRequest?): HttpResponse {
        return httpClient.post("${baseUrl()}/custom/notifications/${saleScope()}/unregister?format=json") {
            contentType(ContentType.Application.Json)
            setBody(request)
        }
    }

    /**
     * The request body is built here from the flag, while register and unregister take a
     * ready-made TokenRequest.
     */
    suspend fun enablePushNotifications(enabled: Boolean): HttpResponse {
        return httpClient.put("${baseUrl()}/custom/notifications/${saleScope()}/?format=json") {
            contentType(ContentType.Application.Json)
            setBody(EnablePushNotificationsRequest(enabled))
        }
    }

    /**
     * The two identifiers become path segments in from-then-to order, and the request sends no
     * body, only a JSON content type.
     */
    suspend fun transferShoppingCart(from: String?, to: String?): HttpResponse {
        return httpClient
            .put("${baseUrl()}/custom/cart/replace/${culture()}/$from/$to?format=json") {

                contentType(ContentType.Application.Json)
            }
    }
}
