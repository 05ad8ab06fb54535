/*
 * Fetches the add-to-wallet payload for a customer as a String, choosing both the endpoint path
 * and the transport from the injected platform. On iOS, a coroutine on a Main-dispatcher scope
 * posts with the Ktor client, using Basic credentials from the environment, and returns the raw
 * response bytes as Base64 text. On Android, a RequestBuilder goes through
 * DeserializableHttpRequestPublisher with the named wallet header provider, and the nested data
 * field is unwrapped. Both paths send the same GetAddToWalletPayloadRequest with the customer id.
 */
package com.pelranex.common.loyalty.synergy

import com.dralanor.trikot.http.HttpHeaderProvider
import com.dralanor.trikot.http.HttpMethod
import com.dralanor.trikot.http.RequestBuilder
import com.dralanor.trikot.http.requestPublisher.DeserializableHttpRequestPublisher
import com.dralanor.trikot.streams.reactive.promise.Promise
import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.extensions.base64UrlSafe
import com.pelranex.common.extensions.launchAsPromise
import com.pelranex.common.http.utilities.promiseFromHttpRequestPublisher
import com.pelranex.common.loyalty.synergy.model.GetAddToWalletPayloadRequest
import com.pelranex.common.loyalty.synergy.model.GetAddToWalletPayloadResponse
import com.pelranex.common.model.Platform
import com.soywiz.krypto.encoding.Base64
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

@Single
class LoyaltyWalletApi(
    private val json: Json,
    private val environment: PelranexEnvironment,
    private val platform: Platform,
    @Named("HTTP_HEADER_PROVIDER_LOYALTY_WALLET") private val httpHeaderProvider: HttpHeaderProvider,
    @Named("HTTP_CLIENT_DEFAULT") private val httpClient: HttpClient
) {
    /**
     * The username and password are joined with a colon and kept in plain form. They are encoded
     * only when the iOS request builds its Basic header.
     */
    private val authorization =
        "${environment.loyalty.walletApiUsername}:${environment.loyalty.walletApiPassword}"
    /**
     * The iOS request is launched on this scope, so its coroutine starts on the Main dispatcher.
     */
    private val coroutineScope = CoroutineScope(context = Dispatchers.Main)

    fun getAddToWalletPayload(customerId: String): Promise<String> {
        // The `when` is exhaustive over the two platforms. For example, ANDROID resolves to
        // "/basic/an", which is appended to walletApiBaseUrl.
        val endpoint = when (platform) {
            Platform.IOS -> "/basic/ios"
            Platform.ANDROID -> "/basic/an"
        }

        // Only the Android branch consumes this builder. The iOS branch rebuilds the same URL and
        // body from endpoint and customerId.
        val requestBuilder = RequestBuilder().apply {
            baseUrl = environment.loyalty.walletApiBaseUrl
            path = endpoint
            method = HttpMethod.POST

            headers = mapOf(
                "Content-Type" to "application/json"
            )

            // The body is serialized to a JSON string up front with the injected Json instance.
            body = json.encodeToString(
                GetAddToWalletPayloadRequest.serializer(),
                GetAddToWalletPayloadRequest(
                    customerId = customerId
                )
            )
        }
        // The platform picks the transport, and both branches resolve to a Promise of the payload
        // string.
        return when (platform) {
            Platform.IOS -> coroutineScope.launchAsPromise {
                base64AddToWalletResponse(
                    path = endpoint,
                    customerId = customerId
                )
            }
            Platform.ANDROID -> deserializablePublisher(requestBuilder)
        }
    }

    /**
     * The response is deserialized as GetAddToWalletPayloadResponse, and onSuccessReturn unwraps
     * it.data.data into a plain string.
     */
    private fun deserializablePublisher(request: RequestBuilder): Promise<String> = promiseFromHttpRequestPublisher(
        DeserializableHttpRequestPublisher(
            GetAddToWalletPayloadResponse.serializer(),
            request,
            httpHeaderProvider
        ),
        null
    ).onSuccessReturn {
        Promise.resolve(it.data.data)
    }

    /**
     * The Basic header encodes the credentials with base64UrlSafe. The response bytes are read
     * whole and encoded with krypto's Base64.encode, so the two use different encoders.
     */
    private suspend fun base64AddToWalletResponse(path: String, customerId: String): String {
        return httpClient.post {
            url("${environment.loyalty.walletApiBaseUrl}$path")
            contentType(ContentType.Application.Json)
            header(
                "Authorization",
                "Basic ${authorization.encodeToByteArray().base64UrlSafe}"
            )
            setBody(
                GetAddToWalletPayloadRequest(
                    customerId = customerId
                )
            )
        }.body<ByteArray>().let { byteArray ->
            Base64.encode(byteArray)
        }
    }
}
