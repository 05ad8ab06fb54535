/*
 * Wraps three GET calls to the Fenrolor service over an injected Ktor client. They fetch a
 * merchant's publications for a store, the products of one publication, and raw content from a
 * given URL. The first two share the base URL, access token and subscription key from the
 * environment's fenrolor settings, and body() decodes their JSON into the declared model types.
 * The third sends a bare GET and keeps the body as text. No exception is caught here, so client
 * failures reach the caller.
 */
package com.pelranex.common.flyer.repository

import com.pelranex.common.environment.PelranexEnvironment
import com.pelranex.common.extensions.toCulture
import com.pelranex.common.flyer.model.FenrolorFlyer
import com.pelranex.common.flyer.model.FenrolorFlyerContent
import com.pelranex.common.flyer.model.FenrolorProduct
import com.pelranex.common.model.Locale
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import org.koin.core.annotation.Named
import org.koin.core.annotation.Single

/**
 * Fetches content from the Fenrolor API. None of these requests do any client-side caching.
 */
@Single
class FenrolorApiV2(@Named("HTTP_CLIENT_DEFAULT") private val httpClient: HttpClient, pelranexEnvironment: PelranexEnvironment) {
    /**
     * Read once at construction, so every request from this instance uses the same base URL,
     * merchant id, token and key.
     */
    private val config = pelranexEnvironment.fenrolor

    suspend fun getFlyers(locale: Locale, storeNumber: String): List<FenrolorFlyer> =
        httpClient.get("${config.baseUrl}/flyerkit/v4.0/publications/${config.merchantId}") {
            parameter("locale", locale.toCulture)
            parameter("access_token", config.accessToken)
            parameter("store_code", storeNumber)
            contentType(ContentType.Application.Json)
            header("Ocp-Apim-Subscription-Key", config.subscriptionKey)
        }.body()

    suspend fun getProducts(publicationId: String): List<FenrolorProduct> =
        httpClient.get("${config.baseUrl}/flyerkit/v4.0/publication/${publicationId}/products") {
            parameter("access_token", config.accessToken)
            parameter("display_type", "1,5")
            contentType(ContentType.Application.Json)
            header("Ocp-Apim-Subscription-Key", config.subscriptionKey)
        }.body()

    suspend fun getFlyerContent(url: String): FenrolorFlyerContent {
        // The URL is used exactly as given, without the token, key or base URL that the other two
        // calls add.
        val response: HttpResponse = httpClient.get(url)
        return FenrolorFlyerContent(response.bodyAsText())
    }
}
